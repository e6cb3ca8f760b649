package com.torvenix.pellanix.usercenter.ui.activity

import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.common.ChannelUtils
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.common.UserStore
import app.common2.UserAccountStore
import app.constants.AppConstants
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.SimpleUser
import com.torvenix.pellanix.forum.bean.LoginComplete
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.ActivitySetAccountPwBinding
import com.torvenix.pellanix.usercenter.vm.SetAccountPwVM
import org.greenrobot.eventbus.EventBus
import signing.AppState

/**
 * Sets a username and password of one's own for an account the app registered automatically
 * (extras AppState.usernameKey and passwordKey carry the generated ones). The account then logs in
 * again with them, and they are kept as the saved login.
 */
class SetAccountPwActivity : BmBaseActivity<ActivitySetAccountPwBinding>() {

    private var viewModel: SetAccountPwVM? = null
    private var username: String = ""
    private var password: String = ""

    override fun getLayoutId(): Int = R.layout.activity_set_account_pw

    override fun getClassName(): String = getString(R.string.set_password)

    override fun initViewModel() {
        viewModel = getActivityViewModel(SetAccountPwVM::class.java)
    }

    override fun initView() {
        val b = binding ?: return
        b.actionBar.setMiddleTitleResId(R.string.set_password, "#000000")
        b.actionBar.setActionBarBackgroundColor("#ffffff")
        b.actionBar.setBackBtnResource(R.drawable.back_black)
        b.actionBar.getBackBtn()?.setOnClickListener { finish() }
        b.userNameEdit.setText(intent.getStringExtra(AppState.usernameKey))
        b.userNameClear.setOnClickListener { b.userNameEdit.setText("") }
        b.passwordToggle.setOnCheckedChangeListener { _, shown ->
            b.passwordEdit.transformationMethod =
                if (shown) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        }
        b.registerButton.setOnClickListener { submit() }
    }

    override fun loadData() {}

    private fun submit() {
        val b = binding ?: return
        username = b.userNameEdit.text.toString().trim()
        password = b.passwordEdit.text.toString()
        b.showPasswordErr.visibility = View.INVISIBLE
        when {
            !username.matches(Regex("[A-Za-z0-9]{6,16}")) -> showError(getString(R.string.username_format_error))
            password.isEmpty() -> showError(getString(R.string.password_empty))
            password.length < 6 || password.length > 16 -> showError(getString(R.string.password_length_error))
            else -> {
                showProgressDialog(getString(R.string.loading))
                val params = PublicParamsUtils.getRequestParams(this)
                params["token"] = SystemUserCache.loadCache()?.token ?: ""
                params["username"] = username
                params["password"] = password
                viewModel?.modifyUsernamePassword(params)
            }
        }
    }

    private fun showError(text: String) {
        binding?.showPasswordErr?.text = text
        binding?.showPasswordErr?.visibility = View.VISIBLE
    }

    override fun observe() {
        val vm = viewModel ?: return
        vm.resultLiveData.observe(this) { ok ->
            if (ok == true) {
                // The account now has these; log in again so the token belongs to them.
                val params = PublicParamsUtils.getStringRequestParams(this)
                params["accountNumber"] = username
                params["password"] = password
                vm.newLogin(params)
            } else {
                dismissProgressDialog()
            }
        }
        vm.userInfoLiveData.observe(this) { info ->
            dismissProgressDialog()
            if (info == null) return@observe
            SystemUserCache.saveUserName(username)
            SystemUserCache.savePassword(password)
            SystemUserCache.saveUpdUserName(1)
            UserStore.saveUser(SimpleUser(username, password))
            val token = info.userToken?.token ?: ""
            SystemUserCache.saveToken(token)
            AppConstants.emptyStr = token
            UserAccountStore.saveUser(
                username, password, ChannelUtils.getChannel(this), ChannelUtils.getChannelCodeFinal(this),
                token, (System.currentTimeMillis() / 1000).toString(),
                if (TextUtils.isEmpty(token)) "" else info.userToken?.expiresIn.toString()
            )
            EventBus.getDefault().post(LoginComplete(true))
            ToastUtils.showToast(this, getString(R.string.set_password_success))
            finish()
        }
    }
}
