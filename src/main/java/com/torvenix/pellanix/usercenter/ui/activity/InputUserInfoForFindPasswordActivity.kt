/*
 * Runs the first step of password recovery: the user enters an account name or phone number, and
 * the screen looks up the matching user. On submit, the input is checked locally and stored in
 * account, then sent to ForgetPasswordVM. The returned user info goes to handleUserInfo, which
 * compares it with that stored account. When the account matches and has a phone, handleUserInfo
 * opens FindPasswordByTelActivity and closes this screen. viewModel must be set by initViewModel
 * before a submit can send a request.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.common.LoginParamsFactory
import app.common.QqHelper
import app.common.ToastUtils
import app.common2.ValidationUtils
import app.util3.SystemUserCache
import app.text.SimpleTextWatcher
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.ActivityInputuserinfoForFindpwdBinding
import com.torvenix.pellanix.usercenter.vm.ForgetPasswordVM

class InputUserInfoForFindPasswordActivity : BmBaseActivity<ActivityInputuserinfoForFindpwdBinding>() {
    private var viewModel: ForgetPasswordVM? = null
    /**
     * Holds the last submitted input; handleUserInfo compares the looked-up phone and username
     * against it.
     */
    private var account: String? = null

    override fun getClassName() = getString(R.string.forget_pwd_1)

    override fun getLayoutId(): Int = R.layout.activity_inputuserinfo_for_findpwd


    override fun initView() {
        init()
        initListeners()
    }

    private fun init() {
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel = getActivityViewModel(ForgetPasswordVM::class.java)

    }

    private fun initListeners() {
        // 返回按钮监听
        binding?.actionBar?.getBackBtn()?.setOnClickListener(::onBackButtonClick)

        //输入账号
        binding?.accountInput?.run {
            addTextChangedListener(object : SimpleTextWatcher() {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    super.beforeTextChanged(s, start, count, after)
                    // Editing the field hides any inline error left from an earlier empty submit.
                    binding?.errorText?.visibility = View.INVISIBLE
                }
            })
        }

        // 提交按钮
        binding?.submitButton?.setThrottledClickListener {
            account = binding?.accountInput?.text.toString()
            // An empty account shows the inline error text, whereas Chinese characters are
            // reported with a toast, and both stop before any request.
            when (TextUtils.isEmpty(account)) {
                true -> {
                    binding?.errorText?.setText(R.string.empty_username_or_tel)
                    binding?.errorText?.visibility = View.VISIBLE
                    return@setThrottledClickListener
                }
                false -> {}
            }
            when (ValidationUtils.containsChinese(account)) {
                true -> {
                    ToastUtils.shortToast(this, getString(R.string.not_support_chinese))
                    return@setThrottledClickListener
                }
                false -> {}
            }
            showProgressDialog(resources.getString(R.string.loading))
            // The request starts from the shared parameter map, and the typed account is added
            // under "accountNumber".
            val map = LoginParamsFactory.buildParams(this)
            map["accountNumber"] = account ?: ""
            // A null result only dismisses the progress dialog and shows no message; a non-null
            // result is passed to handleUserInfo, which dismisses the dialog itself.
            viewModel?.getUserInfoByNameOrTel(map)?.observe(this) {
                it?.let {
                    handleUserInfo(it)
                } ?: dismissProgressDialog()
            }

        }

        //qq
        binding?.qqText?.setThrottledClickListener {
            // The text currently shown in qqText is passed as the chat target.
            QqHelper.openQqChat(this, binding?.qqText?.text.toString())
        }
    }


    private fun onBackButtonClick(view: View) {
        finish()
    }

    /**
     * Username and id are cached before any check, so they are saved even when the lookup does not
     * match. For example, if the input is "alice", the username is "alice" and the phone is the
     * literal "null", the not-bound-phone toast is shown. The reset screen opens only when the
     * input equals the phone or the username and a real phone exists.
     */
    fun handleUserInfo(event: BmNewUserInfo) {
        dismissProgressDialog()
        SystemUserCache.saveUserName(event.username)
        SystemUserCache.saveId(event.id)
        if (account != event.phone &&
            account != event.username
        ) {
            ToastUtils.shortToast(this, getString(R.string.phone_not_bind_account))
        } else if (TextUtils.isEmpty(event.phone) || TextUtils.equals("null", event.phone)) {
            ToastUtils.shortToast(this, getString(R.string.not_bind_phone))
        } else {
            val intent = Intent(this, FindPasswordByTelActivity::class.java)
            intent.putExtra("key_tel", event.phone)
            // The phone travels as "key_tel" along with status "reset" for the next screen.
            intent.putExtra("status", "reset")
            startActivity(intent)
            finish()
        }
    }

    /**
     * Nothing loads up front; the only request is made on submit.
     */
    override fun loadData() {
    }

}
