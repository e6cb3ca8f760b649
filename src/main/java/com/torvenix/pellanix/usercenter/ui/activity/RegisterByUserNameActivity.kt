/*
 * Runs a sign-up screen that offers two paths: a chosen username and password, or a generated
 * one-tap account that is then logged into, with the resulting profile cached locally. On the
 * typed path, the input is validated and the username is checked through the view model; the
 * password is then added to the same parameter map, and a slider check adds its token before
 * registerName is called. On the one-tap path, oneKeyRegister feeds handleOnekeyRegister, which
 * shows the generated credentials, puts them into the inputs and logs in through validateAndLogin
 * and handleLoginUserInfo. handleRegisterSuccess reacts to the view model's newUserInfo and
 * persists everything. The registering flag, the username, password and userToken fields, and the
 * fromOnekeyRegister and bindTelRequired flags carry state between these callbacks.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import com.pellanix.greendaolib.bean.BmUserToken
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.bean.BmUserInfo
import com.torvenix.pellanix.basecommons.bean.SimpleUser
import com.torvenix.pellanix.basecommons.bean.UserPermissionInfo
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.bean.LoginComplete
import com.torvenix.pellanix.mvp.ui.activity.user.LoginActivity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.useinfo.OnekeyRegisterEntity
import com.torvenix.pellanix.usercenter.databinding.ActivityRegisterByUsernameBinding
import com.torvenix.pellanix.usercenter.event.RegisterEvent
import com.torvenix.pellanix.usercenter.ui.fragment.SliderVerifyDialogFragment
import com.torvenix.pellanix.usercenter.vm.RegistByNameVM

import app.common.ActivityLauncher
import app.common.AppInfoProvider
import app.common.ChannelUtils
import app.common.AppUtils
import app.common.ToastUtils
import app.common.SharedPrefsHelper
import app.common.UserProtocolHelper
import app.common.UserStore
import app.common.PublicParamsUtils
import app.common.EventTracker

import app.common2.UserAccountStore
import app.common2.ValidationUtils

import app.listener.PermissionInfoListener

import org.greenrobot.eventbus.EventBus

import app.dialog2.DialogFactory
import app.dialog2.MessageDialog

import app.span.OnekeyRegisterDialog

import app.util3.AppConfigHolder
import app.util3.NetworkUtils
import app.util3.SystemUserCache

import syvimex.sdk.SdkConfig

import signing.AppState

import app.constants.AppConstants

import app.model.BooleanHolder

import com.google.android.material.internal.TextWatcherAdapter

import app.login.SafeCharInputFilter

import app.helper.LoginCompleteHelper

class RegisterByUserNameActivity : BmBaseActivity<ActivityRegisterByUsernameBinding>(), PermissionInfoListener {

    /**
     * Blocks repeated one-tap registration while a request is running; it is set just before
     * startOnekeyRegister and cleared in handleOnekeyRegister and handleRegisterSuccess.
     */
    private var registering = false

    //注册后跳转绑定手机
    private var bindTelRequired = false
    /**
     * Read by handleRegisterSuccess after it finishes the screen; the only place that sets it true
     * is the login started from the result-code-3 dialog.
     */
    fun isBindTelRequired() = bindTelRequired

    fun setBindTelRequired(required: Boolean) { bindTelRequired = required }

    /**
     * Set by handleOnekeyRegister so that handleRegisterSuccess later posts an
     * OnekeyRegisterEntity with the stored credentials.
     */
    private var fromOnekeyRegister = false

    /**
     * Written by handleOnekeyRegister and validateAndLogin; handleRegisterSuccess reads it only
     * for the one-tap event.
     */
    private var username: String? = null

    /**
     * Written by handleOnekeyRegister, validateAndLogin and the result-code-3 login;
     * handleRegisterSuccess stores this field, not the current input text, in both user caches.
     */
    private var password: String? = null

    /**
     * Filled by handleLoginUserInfo; when it is still null, handleRegisterSuccess stores empty
     * strings for the token and its expiry.
     */
    private var userToken: BmUserToken? = null

    /**
     * Mutates the caller's map in place: on success it adds imageCodeTarget and xWidth before
     * calling registerName; on failure it only hides the progress dialog, so a later attempt
     * builds a new map.
     */
    private fun showSliderVerify(params: MutableMap<String, String>) {
        SliderVerifyDialogFragment().apply {
            verifyCallback = { isSuccess, token, xWidth ->
                if (isSuccess) {
                    params["imageCodeTarget"] = token
                    params["xWidth"] = xWidth.toString()
                    viewModel?.registerName(params)
                } else {
                    dismissProgressDialog()
                }
            }
        }.show(supportFragmentManager, "sliderVerify")
    }

    /**
     * Assigned in initViewModel; every use goes through ?., so calls made before assignment do
     * nothing.
     */
    private var viewModel: RegistByNameVM? = null

    override fun getClassName(): String = getString(R.string.register_by_username)

    override fun getLayoutId(): Int = R.layout.activity_register_by_username

    override fun initView() {

        // Runs before the filters are set so the action bar and agreement label are ready first.
        init()

        // Assigning the array replaces any filters from the layout, leaving SafeCharInputFilter as
        // the only one.
        binding?.passwordInput?.filters = arrayOf<InputFilter>(SafeCharInputFilter())

        setupListeners()
    }

    /**
     * 监听事件设置
     */
    @SuppressLint("CheckResult")
    private fun setupListeners() {

        binding?.actionBar?.backBtn?.setOnClickListener {

            EventTracker.sendEventWithValue(this, "用户名注册", "返回")

            finish()
        }

        // Hides the error as soon as an edit begins; INVISIBLE keeps its space so the layout does
        // not jump.
        binding?.passwordInput?.addTextChangedListener(object : TextWatcherAdapter() {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                super.beforeTextChanged(s, start, count, after)

                binding?.passwordErrText?.visibility = View.INVISIBLE
            }
        })

        binding?.usernameInput?.addTextChangedListener(object : TextWatcherAdapter() {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                super.beforeTextChanged(s, start, count, after)

                binding?.usernameErrText?.visibility = View.INVISIBLE
            }
        })

        // Order of checks for one-tap registration: network, agreement, then the registering
        // guard, so a missing network or an unticked agreement never sets the flag.
        binding?.registerText?.setThrottledClickListener {

            EventTracker.sendEventWithValue(this, "一键注册", AppInfoProvider.getAppName(this))

            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtils.showToast(this, resources.getString(R.string.network_err))
                return@setThrottledClickListener
            }

            // With the agreement unticked, the click ends here and registration starts only from
            // the dialog callback, which ticks the box and then applies the same registering
            // guard.
            if (binding?.agreementCheckBox?.isChecked == false) {
                UserProtocolHelper.showProtocolDialog(this@RegisterByUserNameActivity) {
                    binding?.agreementCheckBox?.isChecked = true

                    if (registering) return@showProtocolDialog
                    registering = true

                    startOnekeyRegister()
                }
                return@setThrottledClickListener
            }

            if (registering) return@setThrottledClickListener
            registering = true

            startOnekeyRegister()
        }

        // Opens phone registration and closes this screen, so going back does not return here.
        binding?.useTelText?.setThrottledClickListener {

            EventTracker.sendEventWithValue(this, getString(R.string.register_by_username), "手机号码注册")

            ActivityLauncher.startActivity2("com.torvenix.pellanix.usercenter.ui.activity.RegisterByTelActivity", this)
            finish()

        }


        // Username is validated before password; the first failure shows its error text and stops,
        // so only one error message is shown per click.
        binding?.nextStepButton?.setThrottledClickListener {

            EventTracker.sendEventWithValue(this, getString(R.string.register_by_username), getString(R.string.next_step))

            val username = binding?.usernameInput?.text.toString()
            val password = binding?.passwordInput?.text.toString()
            if (!ValidationUtils.isValidUsername(username)) {
                binding?.usernameErrText?.setText(R.string.username_rule)
                binding?.usernameErrText?.visibility = View.VISIBLE
                return@setThrottledClickListener
            }

            if (!ValidationUtils.isValidPassword(password)) {
                binding?.passwordErrText?.setText(R.string.password_rule)
                binding?.passwordErrText?.visibility = View.VISIBLE
                return@setThrottledClickListener
            }

            // Same flow as below, but wrapped in the agreement dialog; the callback ticks the box
            // before sending the username check.
            if (binding?.agreementCheckBox?.isChecked == false) {
                UserProtocolHelper.showProtocolDialog(this@RegisterByUserNameActivity) {
                    binding?.agreementCheckBox?.isChecked = true

                    val params: MutableMap<String, String> = PublicParamsUtils.getBaseParams(this)
                    params["username"] = username

                    showProgressDialog(resources.getString(R.string.loading))

                    // The emitted value is not inspected: any emission adds the password to the
                    // map and opens the slider check.
                    this.viewModel?.checkUsername(params)?.observe(this@RegisterByUserNameActivity) {


                        params["password"] = password
                        showSliderVerify(params)
                    }

                }
                return@setThrottledClickListener
            }

            val params: MutableMap<String, String> = PublicParamsUtils.getBaseParams(this)
            params["username"] = username

            showProgressDialog(resources.getString(R.string.loading))
            this@RegisterByUserNameActivity.viewModel?.checkUsername(params)?.observe(this@RegisterByUserNameActivity) {


                params["password"] = password
                showSliderVerify(params)
            }

        }

        // Checked shows the password as plain text; unchecked masks it again.
        binding?.passwordToggle?.setOnClickListener {
            if (binding?.passwordToggle?.isChecked == true) {
                binding?.passwordInput?.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding?.passwordInput?.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }

        // The web view screen takes its address and heading from the "url" and "title" bundle
        // keys.
        binding?.userAgreementText?.setOnClickListener {

            EventTracker.sendEventWithValue(this, getString(R.string.register_by_username), "用户协议")

            val bundle = Bundle().apply {
                putString("url", AppInfoProvider.getUserAgreementUrl(this@RegisterByUserNameActivity))
                putString("title", getString(R.string.about_user))
            }
            ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.pellanix.ui.activity.NativeWebViewActivity", this@RegisterByUserNameActivity)
        }

        // Same bundle keys as the user agreement, but with the privacy policy address and title.
        binding?.privacyAgreementText?.setOnClickListener{

            EventTracker.sendEventWithValue(this, getString(R.string.register_by_username), "隐私政策")

            val bundle = Bundle().apply {
                putString("url", AppInfoProvider.getPrivacyPolicyUrl(this@RegisterByUserNameActivity))
                putString("title", getString(R.string.bm_privacy_policy))
            }
            ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.pellanix.ui.activity.NativeWebViewActivity", this@RegisterByUserNameActivity)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun init() {

        // The back icon and white background are set in code, so the layout's action bar styling
        // is overridden.
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")

        val appName = AppInfoProvider.getAppName(this)

        // The agreement link text is built at runtime from the app name.
        binding?.userAgreementText?.text = "${appName}用户协议"
    }

    override fun initViewModel() {
        // Must run before any click handler uses viewModel, because every call on it goes through
        // ?.
        viewModel = getActivityViewModel(RegistByNameVM::class.java)
    }


    /**
     * Intentionally empty: nothing is loaded when the screen opens, and all requests start from
     * clicks.
     */
    override fun loadData() {

    }


    override fun observe() {
        // A null profile only closes the progress dialog; a non-null one finishes registration
        // through handleRegisterSuccess.
        viewModel?.newUserInfo?.observe(this) {
            if (it == null) {
                dismissProgressDialog()
            } else {
                handleRegisterSuccess(it)
            }
        }

        // The progress dialog is always closed; only code 3 goes further, recording the typed
        // credentials and asking whether to bind a phone.
        viewModel?.resultCode?.observe(this) {
            dismissProgressDialog()

            if (it == null) return@observe

            if (it == 3) {

                val userName = binding?.usernameInput?.text.toString()
                val password = binding?.passwordInput?.text.toString()

                EventTracker.sendEventWithValue(this, "用户注册成功", userName)

                // Saved before the dialog appears, so both dialog choices keep the credentials.
                UserStore.saveUser(SimpleUser(userName, password))

                DialogFactory.buildDialogCancelable(
                    this, getString(R.string.bind_tel_tips),
                    getString(R.string.next_times),
                    getString(R.string.bind),
                    object : MessageDialog.ConfirmDialogListener {
                        override fun onViewClick(dialogView: MessageDialog?, type: Int) {
                            when(type) {
                                // Type 2 hands the credentials to other screens through a
                                // RegisterEvent and closes this one without logging in.
                                2 -> {

                                    EventBus.getDefault().post(RegisterEvent(userName, password))
                                    finish()

                                }
                                // Type 3 logs in with the typed credentials; a non-null result
                                // sets bindTelRequired so that the phone binding screen opens
                                // after success.
                                3 -> {
                                    val params = PublicParamsUtils.getBaseParams(this@RegisterByUserNameActivity)
                                    params["accountNumber"] = userName
                                    params["password"] = password
                                    this@RegisterByUserNameActivity.password = password

                                    viewModel?.newLogin(params)?.observe(this@RegisterByUserNameActivity) {
                                        if(it == null) {
                                            return@observe
                                        }

                                        setBindTelRequired(true)

                                        handleLoginUserInfo(it)
                                    }
                                }
                            }
                        }
                    }).show()

            }

        }

        // Any message closes the progress dialog; only what == 3 shows its obj as a toast, using
        // the application context.
        viewModel?.messageData?.observe(this) {

            dismissProgressDialog()

            if (it?.what == 3) {
                ToastUtils.showToast(BaseApplication.getAppInstance(), it.obj as String)
            }
        }
    }


    override fun onMessage(msg: String?) {}




    /*********************************** 登录相关 *****************************************/

    private fun handleRegisterSuccess(userInfo: BmNewUserInfo) {

        // Cleared first so that a later one-tap click is accepted again after success.
        registering = false

        dismissProgressDialog()

        if (!ObjectUtils.isEmpty(userInfo)) {

            EventTracker.sendEventWithValue(this, "用户登录", if(userInfo.username.isNullOrEmpty()) "" else userInfo.username!!)

            // Created up front; complete() is called only after the caches and push registration
            // are done.
            val sessionHelper = LoginCompleteHelper(this, this)

            // Clears the extra request headers; onPermissionInfoReceived is the place that sets
            // them again.
            SdkConfig.headers = null
            ToastUtils.showToast(this, getString(R.string.login_success))

            // Copies each profile field into SystemUserCache and marks the user as logged in.
            SystemUserCache.saveId(userInfo.userId)
            SystemUserCache.saveUserName(userInfo.username)
            SystemUserCache.saveUpdUserName(userInfo.usernameStatus)
            SystemUserCache.savePassword(password)
            SystemUserCache.saveBirthday(userInfo.birthday)
            SystemUserCache.saveNickName(userInfo.nickname)
            SystemUserCache.saveSex(userInfo.sex.toString())
            SystemUserCache.saveTel(userInfo.phone)
            SystemUserCache.savewxstatus(userInfo.wechatStatus)
            SystemUserCache.saveQqstatus(userInfo.qqStatus)
            SystemUserCache.saveSinaStatus(userInfo.weiboStatus)
            SystemUserCache.savecheckStatus(userInfo.realNameAuthentication)
            SystemUserCache.saveHeadPortrait(userInfo.avatar)
            SystemUserCache.SaveLoginStatus(true)

            SystemUserCache.saveDiscount(userInfo.discountPlan)
            SystemUserCache.saveContactInformation(userInfo.contact)
            SystemUserCache.saveNicknameAuditState(userInfo.nicknameAuditState)
            SystemUserCache.saveAuditingNickname(userInfo.auditingNickname)
            SystemUserCache.saveAvatarAuditState(userInfo.avatarAuditState)
            SystemUserCache.saveAuditingAvatar(userInfo.auditingAvatar)

            SystemUserCache.saveAuditLimitDays(userInfo.limitDays)
            SystemUserCache.saveCountryIdentityStatus(userInfo.countryIdentityStatus)


            // Token and expiry become empty strings when no token is stored; the timestamp is in
            // whole seconds, e.g. 1234567890123 ms gives "1234567890".
            val token = if (TextUtils.isEmpty(userToken?.token)) "" else userToken?.token
            val timestamp = (System.currentTimeMillis() / 1000).toString()
            val expiresIn = if (TextUtils.isEmpty(userToken?.token)) "" else userToken?.expiresIn.toString()

            UserAccountStore.saveUser(
                userInfo.username, password
                , ChannelUtils.getChannel(this), ChannelUtils.getChannelCodeFinal(this)
                , token, timestamp, expiresIn
            )

            // Both events announce the login to subscribers; the one-tap event follows only for
            // the one-tap path.
            EventBus.getDefault().post(LoginComplete(true))
            EventBus.getDefault().post(BooleanHolder(true))

            if (fromOnekeyRegister) {
                EventBus.getDefault().post(OnekeyRegisterEntity(username.orEmpty(), password.orEmpty(), ""))
            }

            // The push client is registered only when a client id is stored; token, userId, client
            // id and package name are each added only when present.
            if (!TextUtils.isEmpty(SharedPrefsHelper.getCommonString("pushClientId", ""))) {
                val params = PublicParamsUtils.getSecureParams(this)

                params["token"] = token ?: ""

                if (!TextUtils.isEmpty(SystemUserCache.loadCache()?.userId.toString())) {
                    params["userId"] = SystemUserCache.loadCache()?.userId.toString()
                }

                if (!TextUtils.isEmpty(SharedPrefsHelper.getStringOrEmpty("pushClientId"))) {
                    params["getuiClientId"] = SharedPrefsHelper.getStringOrEmpty("pushClientId")
                }

                val packageName = AppUtils.getPackageName(this)
                if (!TextUtils.isEmpty(packageName)) {
                    params["packageName"] = packageName
                }

                viewModel?.sendPushClientId(params)
            }

            // Runs after the caches and optional push registration above.
            sessionHelper.complete()

            // Asks for the real-name state only when a token is cached, and stores the answer
            // through trackAuthentication.
            if (!TextUtils.isEmpty(SystemUserCache.loadCache()?.token)) {
                val params = PublicParamsUtils.getSecureParams(this)
                params["token"] = SystemUserCache.loadCache()?.token ?: ""

                viewModel?.checkUser(params)?.observe(this) {
                    trackAuthentication(it)
                }
            }

            UserStore.saveUser(SimpleUser(userInfo.username, password))

            // Also closes the login screen still in the back stack and clears its static reference
            // so it is not reused.
            this.finish()

            LoginActivity.currentInstance?.finish()
            LoginActivity.currentInstance = null


            // The phone binding screen is launched from this finishing activity, after the login
            // screens are closed.
            if (isBindTelRequired()) {
                ActivityLauncher.startActivity2("com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity", this)
            }
        }
    }

    /**
     * Clears the guard and progress dialog even when the result is null; a null entity does
     * nothing more.
     */
    private fun handleOnekeyRegister(registerEntity: OnekeyRegisterEntity?) {
        registering = false
        dismissProgressDialog()


        registerEntity?.let {

            // Records in app config that this account came from registration.
            AppConfigHolder.getInstance(application).putString("register_user", "register")

            password = registerEntity.password
            username = registerEntity.username

            fromOnekeyRegister = true

            val bundle = Bundle()
            bundle.putString("key_username", username)
            bundle.putString("key_password", password)


            // The dialog receives the generated credentials under key_username and key_password;
            // however it is dismissed, it fills the inputs and starts the login.
            OnekeyRegisterDialog(this@RegisterByUserNameActivity, bundle).apply {
                setOnDismissListener {
                    this@RegisterByUserNameActivity.binding?.usernameInput?.setText(username)
                    this@RegisterByUserNameActivity.binding?.passwordInput?.setText(password)


                    validateAndLogin()
                }
            }.show()
        }


    }

    /**
     * The LiveData result goes to handleOnekeyRegister, which resets the registering guard.
     */
    private fun startOnekeyRegister() {

        EventTracker.sendEventWithValue(this, getString(R.string.login_page), "一键注册")
        showProgressDialog(getString(R.string.onekey_register_ing))
        val params = PublicParamsUtils.getBaseParams(this)
        viewModel?.oneKeyRegister(params)?.observe(this) {
            handleOnekeyRegister(it)
        }
    }

    private fun validateAndLogin() {

        // trim { it <= ' ' } strips spaces and control characters at both ends, e.g. " abc\t"
        // becomes "abc".
        val username = binding?.usernameInput?.text.toString().trim { it <= ' ' }
        val password = binding?.passwordInput?.text.toString().trim { it <= ' ' }

        // Stored before validation, so the fields hold the trimmed values even when validation
        // fails.
        this.username = username
        this.password = password

        if (TextUtils.isEmpty(username)) {
            binding?.usernameErrText?.setText(resources.getString(R.string.empty_username_or_tel))
            binding?.usernameErrText?.visibility = View.VISIBLE
            return
        }

        if (TextUtils.isEmpty(password)) {
            binding?.passwordErrText?.visibility = View.VISIBLE
            binding?.passwordErrText?.setText(resources.getString(R.string.empty_password))
            return
        }


        EventTracker.sendEventWithValue(this, getString(R.string.login_page), getString(R.string.login))

        showProgressDialog(getString(R.string.loging_ing))

        val params: MutableMap<String, String> = PublicParamsUtils.getBaseParams(this)
        params["accountNumber"] = this.username.orEmpty()
        params["password"] = this.password.orEmpty()

        // A null result only closes the progress dialog; otherwise the token is handled by
        // handleLoginUserInfo.
        viewModel?.newLogin(params)?.observe(this@RegisterByUserNameActivity) {
            if(it != null) {
                handleLoginUserInfo(it)
            } else {
                dismissProgressDialog()
            }
        }
    }

    /**
     * Stores the login token in SystemUserCache and several global holders, then asks
     * byTokenGetUserInfo for the full profile. A missing user or token closes the progress dialog
     * instead.
     */
    fun handleLoginUserInfo(userInfo: BmUserInfo) {

        if (!ObjectUtils.isEmpty(userInfo)) {
            if (!ObjectUtils.isEmpty(userInfo.userToken)) {

                userToken = userInfo.userToken

                // AppConstants.emptyStr holds the token here and is the value passed on to
                // SdkConfig and AppState.
                AppConstants.emptyStr = userInfo.userToken.token
                SdkConfig.TransactionConstants.updateSelectedTrumpet(AppConstants.emptyStr)
                AppState.token = AppConstants.emptyStr
                SystemUserCache.saveToken(userInfo.userToken.token)

                val params = PublicParamsUtils.getSecureParams(this)
                params["token"] = userInfo.userToken.token

                viewModel?.byTokenGetUserInfo(params)
            } else {
                dismissProgressDialog()
            }
        } else {
            dismissProgressDialog()
        }
    }

    /**
     * 保存实名认证状态
     */
    private fun trackAuthentication(state: Int?) {
        // The state is stored as a string; a null state is stored as "null" because of the string
        // template.
        AppConfigHolder.getInstance(this).putString("isAuthentication", "$state")
    }

    //***************************************** end *********************************************//


    override fun onPermissionInfoReceived(msgInfo: UserPermissionInfo?) {
        // A state of "0" leaves the headers unchanged; any other state, including null, falls
        // through.
        if (msgInfo?.state != null && msgInfo.state == "0") {
            return
        }

        // Turns msg into a string map by going through JSON, e.g. a msg of {"k":"v"} becomes a
        // HashMap with k to v; complex map keys are written as JSON arrays instead of toString().
        val gson = GsonBuilder().enableComplexMapKeySerialization().create()
        if (msgInfo != null) {
            val newHeadStr = gson.toJson(msgInfo.msg)
            val type = object : TypeToken<HashMap<String?, String?>?>() {}.type
            val header = gson.fromJson<HashMap<String, String>>(newHeadStr, type)

            // These headers are cleared again by handleRegisterSuccess.
            SdkConfig.headers = header
        }
    }

}
