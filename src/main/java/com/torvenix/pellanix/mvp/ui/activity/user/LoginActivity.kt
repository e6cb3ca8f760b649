/*
 * Runs the login screen: it fills the account fields from stored credentials and sends each login
 * route to a view-model request. The routes are typed account via LoginVM.login, QQ and Weibo
 * through the UMShareAPI callback in authListener, WeChat through a SendAuth request answered by
 * an AuthResult event, and identity verification through WAuthService. Most successful results
 * pass through onUserInfoReceived, which records the token and hands the user detail to
 * onNewUserInfo; that method fills SystemUserCache, saves the account, posts completion events,
 * and either finishes or creates a random password when passwordStatus is 0. State shared across
 * callbacks is userToken, registerCompleted, wxAuthCode, bizSeq and loginType. EventBus
 * registration starts in loadData and ends in onDestroy, and currentInstance exposes the live
 * activity while it exists.
 */
package com.torvenix.pellanix.mvp.ui.activity.user

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.widget.Toast
import cn.wh.auth.WAuthService
import cn.wh.auth.bean.Result
import cn.wh.auth.bean.WParams
import com.pellanix.greendaolib.bean.BmUserToken
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.bean.BmUserInfo
import com.torvenix.pellanix.basecommons.bean.SimpleUser
import com.torvenix.pellanix.basecommons.bean.UserPermissionInfo
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.bean.ConfigurationInformationInfo
import com.torvenix.pellanix.forum.bean.LoginComplete
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.Close
import com.torvenix.pellanix.usercenter.bean.DataObjectEvent
import com.torvenix.pellanix.usercenter.bean.useinfo.OnekeyRegisterEntity
import com.torvenix.pellanix.usercenter.databinding.ActivityLoginBinding
import com.torvenix.pellanix.usercenter.event.RegisterEvent
import com.torvenix.pellanix.usercenter.vm.LoginVM
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import app.listener.PermissionInfoListener
import app.common.ActivityLauncher
import app.common.AppInfoProvider
import app.common.AppUtils
import app.common.ChannelUtils
import app.common.DeviceUtils
import app.common.EventTracker
import app.common.MmkvStore
import app.common.PublicParamsUtils
import app.common.SharedPrefsHelper
import app.common.ToastUtils
import app.common.UserProtocolHelper
import app.common.UserStore
import app.common2.UserAccountStore
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.dialog2.UserPasswordDialog
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import app.config5.BR2
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import app.constants.AppConstants
import org.greenrobot.eventbus.ThreadMode
import app.date.DateFormatter
import app.util3.AppConfigHolder
import app.util3.NetworkUtils
import app.util3.TextFormatter
import app.util3.SystemUserCache
import syvimex.sdk.SdkConfig
import signing.AppState
import app.model.AuthResult
import app.model.BooleanHolder
import app.model.EmptyModelL
import app.model.FlagBox
import app.helper.LoginCompleteHelper

/**
 * Login page: account/password, QQ, Weibo, WeChat and national network identity login.
 */
class LoginActivity : BmBaseActivity<ActivityLoginBinding>(), PermissionInfoListener {

    /**
     * Assigned in initViewModel; every call through it is null-safe, so requests made while it is
     * still null are silently skipped.
     */
    private var viewModel: LoginVM? = null
    /**
     * Set only in onUserInfoReceived and read by onNewUserInfo and generatePassword for the token
     * and expiry; when user info arrives straight from newUserInfoLiveData it may still be null,
     * and those values then become empty strings.
     */
    private var userToken: BmUserToken? = null
    /**
     * Set to true only by onRegisterComplete and never cleared, so every later onNewUserInfo in
     * this activity instance also posts the OnekeyRegisterEntity.
     */
    private var registerCompleted = false
    /**
     * Last WeChat authorization code handled by wxLogin; a response carrying the same code again
     * is ignored.
     */
    private var wxAuthCode: String? = null
    /**
     * Generated anew by each startRealNameAuth and sent back with the result in
     * onRealNameAuthResult, so a second request before the first answer overwrites the value the
     * first result will report.
     */
    private var bizSeq: String? = null
    /**
     * Source tag passed to thirdPartyLogin, chosen per platform right before each request.
     */
    private var loginType: String = ""
    /**
     * Callback handed to getPlatformInfo for QQ and Weibo; every branch dismisses the progress
     * dialog shown by the click handler before anything else.
     */
    var authListener: UMAuthListener = object : UMAuthListener {
        override fun onStart(share_media: SHARE_MEDIA) {
            dismissProgressDialog()
        }

        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            dismissProgressDialog()
            Toast.makeText(this@LoginActivity, "关闭授权", Toast.LENGTH_SHORT).show()
            Log.e("data", "关闭授权")
        }

        // Only SINA and QQ go on to a server login; any other platform gets just the success toast
        // and the deleteOauth call below.
        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
            dismissProgressDialog()
            Toast.makeText(
                this@LoginActivity,
                getString(R.string.authorize_success),
                Toast.LENGTH_SHORT
            ).show()
            when (platform) {
                SHARE_MEDIA.SINA, SHARE_MEDIA.QQ -> {
                    // 获取相关授权信息
                    val params = PublicParamsUtils.buildCommonParams(this@LoginActivity)
                    //  自动生成用户名
                    params["autogenerationUsername"] = "true"
                    // Missing keys in the platform data are sent as empty strings rather than
                    // omitted, except unionId which follows.
                    params["openId"] = data["uid"] ?: ""
                    //  如果有unionid,放入参数中
                    val unionId = data["unionid"]
                    // unionId is added only when non-empty, so the key is absent for platforms
                    // that do not return it.
                    if (!TextUtils.isEmpty(unionId ?: "")) {
                        params["unionId"] = unionId ?: ""
                    }
                    //  获取access_token
                    params["accessToken"] = data["accessToken"] ?: ""
                    // 过期时间,默认30天
                    val expirationTime =
                        DateFormatter.getDateFormatter(System.currentTimeMillis() + 2592000000L)
                    // The offset is 2592000000 ms; divided by 86400000 ms per day that gives the
                    // 30 days, formatted by DateFormatter as an absolute time.
                    params["expirationTime"] = expirationTime
                    // 用户昵称
                    params["nickname"] = data["name"] ?: ""
                    // 用户头像
                    params["avatar"] = data["iconurl"] ?: ""
                    // sex：1-男 0-女 -1-未知
                    params["sex"] = when (data["gender"]) {
                        "男" -> "1"
                        "女" -> "0"
                        else -> "-1"
                    }
                    showProgressDialog(getString(R.string.loging_ing))
                    // QQ maps to qqSource and every other platform reaching this branch (only
                    // SINA) maps to weiboSource.
                    loginType = if (platform == SHARE_MEDIA.QQ) {
                        AppConstants.qqSource
                    } else {
                        AppConstants.weiboSource
                    }
                    // The returned LiveData is observed with this activity as owner; a null result
                    // is treated as an error with an empty message, which onLoginError reduces to
                    // dismissing the dialog.
                    val info = viewModel?.thirdPartyLogin(loginType, params)
                    info?.observe(this@LoginActivity) { res ->
                        if (res != null) {
                            onUserInfoReceived(res)
                        } else {
                            onLoginError("")
                        }
                    }
                }

                else -> {}
            }
            // Runs after every completed authorization, whichever platform, so the next QQ or
            // Weibo tap authorizes again instead of reusing the earlier grant.
            UMShareAPI.get(this@LoginActivity).deleteOauth(this@LoginActivity, platform, null)
        }

        override fun onError(platform: SHARE_MEDIA, action: Int, throwable: Throwable) {
            dismissProgressDialog()
            Toast.makeText(this@LoginActivity, "授权失败", Toast.LENGTH_SHORT).show()
            Log.e("data", throwable.toString())
        }
    }

    override fun getClassName(): String {
        return getString(R.string.login_page)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Binds the view model to the layout's viewModel variable; if viewModel is still null at
        // this point the layout receives null.
        return DataBindingConfig(R.layout.activity_login, viewModel).apply {
            addBindingParam(BR2.viewModel, viewModel)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    /**
     * Sets the login_isShow flag that onDestroy resets, publishes currentInstance, and prefills
     * credentials from UserAccountStore only when both username and password are non-empty, else
     * from SystemUserCache; the fields are filled before bindClickListeners attaches the watchers,
     * so the username watcher does not wipe the prefilled password.
     */
    @SuppressLint("SetTextI18n")
    override fun initView() {
        MmkvStore.put("login_isShow", true)
        viewModel?.setActivity(this)
        currentInstance = this
        val local = UserAccountStore.query()
        if (!TextUtils.isEmpty(local.username) && !TextUtils.isEmpty(local.password)) {
            binding?.etUsername?.setText(local.username)
            binding?.etPassword?.setText(local.password)
        } else {
            val user = SystemUserCache.loadCache()
            binding?.etUsername?.setText(user?.username)
            binding?.etPassword?.setText(user?.password)
        }

        // Observers are attached before any click handler can start a request, so the first result
        // is never missed.
        observeViewModel()

        bindClickListeners()

        // The agreement label is the app name from AppInfoProvider followed by the fixed suffix.
        binding?.tvUserAgreement?.text =
            AppInfoProvider.getAppName(this@LoginActivity) + "用户协议"
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(LoginVM::class.java)
    }

    override fun showMessage(msg: String?) {
    }

    /**
     * Registering here delivers any pending sticky Close or RegisterEvent at once, which can start
     * a login as soon as data loading begins.
     */
    override fun loadData() {
        EventBus.getDefault().register(this)
        // 立即注册
        val registerNowText =
            "<font color='#909090'>" + resources.getString(R.string.have_not_account) + "</font>" +
                    "<font color='#0089FF'>" + resources.getString(R.string.register_now) + "</font>"
        // The string carries inline font tags giving the prompt and the link two colors;
        // TextFormatter.format turns it into displayable text.
        binding?.tvRegisterNow?.text = TextFormatter.format(registerNowText)

        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
    }

    private fun bindClickListeners() {
        // Watchers are attached here, after initView prefilled the fields, so prefilled text does
        // not trigger them.
        binding?.etUsername?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                binding?.tvUsernameError?.visibility = View.INVISIBLE
                // Any username edit clears the password, so code filling both fields must set the
                // username first, as login and onRegisterComplete do.
                binding?.etPassword?.setText("")
            }
        })
        binding?.etPassword?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Only hides the password error; the text itself is left alone.
                binding?.tvPasswordError?.visibility = View.INVISIBLE
            }

        })
        binding?.actionBar?.backBtn?.setOnClickListener { v -> onBackClicked(v) }

        // QQ
        binding?.ivQqLogin?.setThrottledClickListener {
            // Agreement gate shared by the social logins: when the checkbox exists and is
            // unchecked, the protocol dialog's confirm callback ticks it and runs the same steps,
            // and the return stops the login from starting now; when the checkbox is null the gate
            // is skipped.
            val loginButton = binding?.cbAgreement
            if (loginButton != null && !loginButton.isChecked) {
                UserProtocolHelper.showProtocolDialog(this@LoginActivity) {
                    binding?.cbAgreement?.isChecked = true
                    showProgressDialog(getString(R.string.please_wait), true)
                    EventTracker.sendEventWithValue(
                        this@LoginActivity,
                        getString(R.string.login_page),
                        getString(R.string.qq_login)
                    )
                    // The platform answers through authListener, which performs the server login
                    // in onComplete.
                    requestPlatformInfo(SHARE_MEDIA.QQ, authListener)
                }
                return@setThrottledClickListener
            }
            showProgressDialog(getString(R.string.please_wait), true)
            EventTracker.sendEventWithValue(
                this@LoginActivity,
                getString(R.string.login_page),
                getString(R.string.qq_login)
            )
            // Same steps as the confirm callback above, for the case where the agreement was
            // already accepted.
            requestPlatformInfo(SHARE_MEDIA.QQ, authListener)
        }

        // 微博
        binding?.ivWeiboLogin?.setThrottledClickListener {
            val loginButton = binding?.cbAgreement
            if (loginButton != null && !loginButton.isChecked) {
                UserProtocolHelper.showProtocolDialog(this@LoginActivity) {
                    binding?.cbAgreement?.isChecked = true
                    showProgressDialog(getString(R.string.please_wait), true)
                    EventTracker.sendEventWithValue(
                        this@LoginActivity,
                        getString(R.string.login_page),
                        getString(R.string.weibo_login)
                    )
                    requestPlatformInfo(SHARE_MEDIA.SINA, authListener)
                }
                return@setThrottledClickListener
            }
            showProgressDialog(getString(R.string.please_wait), true)
            EventTracker.sendEventWithValue(
                this@LoginActivity,
                getString(R.string.login_page),
                getString(R.string.weibo_login)
            )
            requestPlatformInfo(SHARE_MEDIA.SINA, authListener)
        }

        // 微信
        binding?.ivWechatLogin?.setThrottledClickListener {
            val loginButton = binding?.cbAgreement
            if (loginButton != null && !loginButton.isChecked) {
                UserProtocolHelper.showProtocolDialog(this@LoginActivity) {
                    binding?.cbAgreement?.isChecked = true
                    EventTracker.sendEventWithValue(
                        this@LoginActivity,
                        getString(R.string.login_page),
                        getString(R.string.wx_login)
                    )
                    if (UMShareAPI.get(this@LoginActivity)
                            .isInstall(this@LoginActivity, SHARE_MEDIA.WEIXIN)
                    ) {
                        val params = PublicParamsUtils.buildCommonParams(
                            this@LoginActivity
                        )
                        params["packageName"] = AppUtils.getPackageName(
                            this@LoginActivity
                        )
                        // A null configuration result is dropped with no message, so the tap
                        // appears to do nothing.
                        viewModel?.configuration(AppConstants.TYPE_WECHAT, params)?.observe(
                            this@LoginActivity
                        ) { res ->
                            if (res != null) {
                                startWxAuth(res)
                            }
                        }
                    } else {
                        Toast.makeText(
                            this@LoginActivity,
                            getString(R.string.please_install_wx),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                return@setThrottledClickListener
            }
            EventTracker.sendEventWithValue(
                this@LoginActivity,
                getString(R.string.login_page),
                getString(R.string.wx_login)
            )
            // The install check happens before any request, so no configuration call is made when
            // WeChat is absent.
            if (UMShareAPI.get(this@LoginActivity)
                    .isInstall(this@LoginActivity, SHARE_MEDIA.WEIXIN)
            ) {
                val params = PublicParamsUtils.buildCommonParams(
                    this@LoginActivity
                )
                params["packageName"] = AppUtils.getPackageName(
                    this@LoginActivity
                )
                viewModel?.configuration(AppConstants.TYPE_WECHAT, params)?.observe(
                    this@LoginActivity
                ) { res ->
                    if (res != null) {
                        startWxAuth(res)
                    }
                }
            } else {
                Toast.makeText(
                    this@LoginActivity,
                    getString(R.string.please_install_wx),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // 免注册登录
        binding?.ivCountryIdentityLogin?.setThrottledClickListener {
            val loginButton = binding?.cbAgreement
            if (loginButton != null && !loginButton.isChecked) {
                UserProtocolHelper.showProtocolDialog(this@LoginActivity) {
                    binding?.cbAgreement?.isChecked = true
                    startRealNameAuth()
                }
                return@setThrottledClickListener
            }
            startRealNameAuth()
        }

        // 立即注册
        binding?.tvRegisterNow?.setThrottledClickListener {
            // Registration and password recovery both refuse to open without a network and show
            // the network error toast instead.
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtils.show(
                    this@LoginActivity,
                    resources.getString(R.string.network_err)
                )
            } else {
                navigateRegister()
            }
        }

        // 忘记密码
        binding?.tvForgetPassword?.setThrottledClickListener {
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtils.show(
                    this@LoginActivity,
                    resources.getString(R.string.network_err)
                )
            } else {
                navigateFindPassword()
            }
        }

        // 短信验证码登录
        binding?.tvSmsLogin?.setThrottledClickListener {
            EventTracker.sendEventWithValue(
                this@LoginActivity,
                getString(R.string.login_page),
                getString(R.string.sms_verification_code_login)
            )
            // The target screen is named by its class string, so renaming that class breaks this
            // launch without a compile error.
            ActivityLauncher.startActivity2(
                "com.torvenix.pellanix.usercenter.ui.activity.VerificationCodeLoginActivity",
                this
            )
        }

        // Places the cursor after any prefilled username.
        binding?.etUsername?.text?.let { editable ->
            binding?.etUsername?.setSelection(editable.length)
        }
    }

    /**
     * Records the back tap in EventTracker before closing the screen.
     */
    private fun onBackClicked(view: View) {
        EventTracker.sendEventWithValue(
            this,
            getString(R.string.login_page),
            getString(R.string.button_back)
        )
        finish()
    }

    /**
     * Sets autoSyncEnabled, registers the app id from resources and sends a SendAuth request whose
     * scope and state come from the server configuration; wxLogin later consumes an AuthResult
     * carrying code, state, lang and country.
     */
    private fun startWxAuth(response: ConfigurationInformationInfo) {
        AppConstants.autoSyncEnabled = true
        val wxapi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_share_appid), true)
        wxapi.registerApp(getString(R.string.wx_share_appid))
        val req = SendAuth.Req()
        req.scope = response.scope
        req.state = response.state
        wxapi.sendReq(req)
    }

    private fun startRealNameAuth() {
        //订单号需要唯一，每次都需要动态生成
        bizSeq = TextFormatter.randomString(19) + System.currentTimeMillis()
        val params = WParams(
            "YOUR_ORG_ID",
            "YOUR_APP_ID",
            this@LoginActivity.bizSeq,
            0
        )
        val service = WAuthService(this, params)
        // The verification result comes back through onRealNameAuthResult, which reads bizSeq from
        // the field set above.
        service.getAuthResult { result -> onRealNameAuthResult(result) }
    }

    /**
     * Three outcomes for a non-null result: non-empty idCardAuthData starts the server login, the
     * specific result code compared below opens an install page, and anything else shows the
     * failure toast; a null result does nothing, and any progress dialog stays as it was.
     */
    fun onRealNameAuthResult(result: Result?) {
        if (result != null) {
            val resultCode = result.getResultCode()
            val idCardAuthData = result.getResultData().getIdCardAuthData()
            if (!TextUtils.isEmpty(idCardAuthData)) {
                // bizSeq is sent back with the verification data so the server can match it to the
                // request that produced it.
                val params = PublicParamsUtils.buildLoginParams(this@LoginActivity)
                params.put("packageName", AppUtils.getAppPackageName(this@LoginActivity))
                params.put("bizSeq", bizSeq ?: "")
                params.put("idCardAuthData", idCardAuthData ?: "")
                params.put("autogenerationUsername", "true")
                // Success goes through onUserInfoReceived, which also stores the token, and a null
                // response goes to onLoginError with an empty message.
                viewModel?.countryIdentity(params)?.observe(this@LoginActivity) { res ->
                    if (res != null) onUserInfoReceived(res) else onLoginError("")
                }
                return
            } else if ("C0412002" == resultCode) {
                // Shown when the result code equals the literal above: the user is prompted, then
                // offered a browser chooser for the install page.
                ToastUtils.showToast("请先安装国家网络身份认证APP")
                val intent = Intent()
                intent.setAction(Intent.ACTION_VIEW)
                // 地址
                intent.setData(Uri.parse("https://cdnrefresh.ctdidcii.cn/w1/WHClient_H5/Install/InstallGuide.html"))
                // 寻找应用
                if (intent.resolveActivity(this@LoginActivity.getPackageManager()) != null) {
                    intent.resolveActivity(this@LoginActivity.getPackageManager())
                    this@LoginActivity.startActivity(
                        Intent.createChooser(
                            intent,
                            "请选择浏览器"
                        )
                    )
                } else {
                    ToastUtils.showToast("链接错误或无浏览器")
                }
                return
            }
            // Reached for non-empty result codes other than the one handled above and for empty
            // verification data.
            ToastUtils.showToast("授权失败~")
        }
    }

    fun observeViewModel() {
        // The progress dialog is dismissed before the null check, so an empty emission still
        // clears it; this path goes straight to onNewUserInfo and leaves userToken unchanged.
        viewModel?.newUserInfoLiveData?.observe(this) { res ->
            dismissProgressDialog()
            if (res != null) {
                onNewUserInfo(res)
            }
        }
        viewModel?.userInfoLiveData?.observe(this) { res ->
            if (res != null) {
                onUserInfoReceived(res)
            }
        }
        // Every error emission, including null ones, is routed through onLoginError, which ignores
        // empty messages beyond dismissing the dialog.
        viewModel?.errorLiveData?.observe(this) { errorEntity -> onLoginError(errorEntity?.errorMsg) }
        viewModel?.resultCodeLiveData?.observe(this) { resultCode ->
            val flag = resultCode?.toString() ?: "0"
            // Stored as a string under isAuthentication; a null code is saved as "0" and, for
            // example, 1 is saved as "1".
            AppConfigHolder.editor(this@LoginActivity).putString("isAuthentication", flag)
        }
    }

    /**
     * Tracks the tap, then opens the recovery screen by class name.
     */
    fun navigateFindPassword() {
        EventTracker.sendEventWithValue(
            this,
            getString(R.string.login_page),
            getString(R.string.find_password)
        )
        ActivityLauncher.startActivity2(
            "com.torvenix.pellanix.usercenter.ui.activity.InputUserInfoForFindPasswordActivity",
            this
        )
    }

    /**
     * Same pattern as navigateFindPassword but for phone registration; also used by the
     * not-registered dialog below.
     */
    fun navigateRegister() {
        EventTracker.sendEventWithValue(
            this,
            getString(R.string.login_page),
            getString(R.string.register_now)
        )
        ActivityLauncher.startActivity2(
            "com.torvenix.pellanix.usercenter.ui.activity.RegisterByTelActivity",
            this
        )
    }

    /**
     * Empty or null messages only dismiss the dialog; messages equal to the phone-not-exist or
     * user-not-exist strings offer registration; anything else shows an error toast.
     */
    fun onLoginError(msg: String?) {
        dismissProgressDialog()
        if (!TextUtils.isEmpty(msg)) {
            if (TextUtils.equals(getString(R.string.phone_not_exit), msg) || TextUtils.equals(
                    getString(R.string.user_not_exit),
                    msg
                )
            ) {
                //账号未注册
                DialogFactory.showConfirmDialog(this, getString(R.string.account_not_regist),
                    getString(R.string.cancel),
                    getString(R.string.register_now),
                    object : MessageDialog.ConfirmDialogListener {
                        override fun onViewClick(dialog: MessageDialog?, viewId: Int) {
                            // Only button id 3 opens registration; other ids take no action here.
                            if (viewId == 3) {
                                ActivityLauncher.startActivity2(
                                    "com.torvenix.pellanix.usercenter.ui.activity.RegisterByTelActivity",
                                    this@LoginActivity
                                )
                            }
                        }

                    }).show()
                // The not-registered case skips the password-field reset and the error toast
                // below.
                return
            }
            // On Huawei devices at API 27 (O_MR1) or higher the password field is reset to masked
            // plain text input before the toast.
            if (DeviceUtils.isHuawei() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                binding?.etPassword?.inputType = InputType.TYPE_CLASS_TEXT
                binding?.etPassword?.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            ToastUtils.showErrorToast(this, msg)
        }
    }

    /**
     * Proceeds only when the result and its token are non-empty; otherwise the method stops after
     * dismissing the dialog, with no message.
     */
    private fun onUserInfoReceived(userInfo: BmUserInfo) {
        dismissProgressDialog()
        if (!ObjectUtils.isEmpty(userInfo)) {
            if (!ObjectUtils.isEmpty(userInfo.getUserToken())) {
                // userToken is set before onNewUserInfo runs because that method reads it for the
                // saved token and expiry.
                userToken = userInfo.getUserToken()
                SystemUserCache.setToken(userInfo.getUserToken().getToken())
                AppConstants.emptyStr = userInfo.getUserToken().getToken()
                // The same token string is pushed to SystemUserCache, AppConstants.emptyStr and
                // the SDK configuration, so all three agree after login.
                SdkConfig.TransactionConstants.updateSelectedTrumpet(AppConstants.emptyStr)
                // Without a user detail the token is kept but no login completion happens.
                if (ObjectUtils.isNotEmpty(userInfo.getUserDetail())) {
                    onNewUserInfo(userInfo.getUserDetail())
                }
            }
        }
    }

    fun onNewUserInfo(userInfo: BmNewUserInfo) {
        // The tracked value is the username, or a fixed prefix plus the app name when the username
        // is null.
        EventTracker.sendEventWithValue(
            this,
            "用户登录",
            if (userInfo.username != null) userInfo.username else "应用名_" + AppInfoProvider.getAppName(
                this
            )
        )
        // Created here and completed after the push registration below.
        val sessionGuard = LoginCompleteHelper(this, this)
        // Clears the permission info and every pending flag from a previous session;
        // onPermissionInfoReceived may fill permissionInfo again.
        AppState.permissionInfo = null
        AppState.hasPendingRegister = false
        AppState.hasPendingBind = false
        AppState.hasPendingSync = false
        AppState.hasPendingLogout = false
        ToastUtils.show(this, getString(R.string.login_success))
        // instance is the SystemUserCache object itself, so each setter below writes to the shared
        // cache read elsewhere through loadCache.
        val instance = SystemUserCache
        instance.setId(userInfo.userId)
        instance.setUsername(userInfo.username)
        instance.setUpdUsername(userInfo.usernameStatus)
        // The password comes from the view model rather than from userInfo; for third-party and
        // identity logins it is whatever the view model holds.
        instance.setPassword(viewModel?.password)
        instance.setBirthday(userInfo.birthday)
        instance.setNickname(userInfo.nickname)
        instance.setSex(userInfo.sex.toString())
        instance.setTel(userInfo.phone)
        instance.setLoginStatus(true)
        instance.setHeadUrl(userInfo.avatar)
        instance.setRealNameAuthentication(userInfo.realNameAuthentication)
        instance.setWechatStatus(userInfo.wechatStatus)
        instance.setQqStatus(userInfo.qqStatus)
        instance.setSinaStatus(userInfo.weiboStatus)
        instance.setDiscountPlan(userInfo.discountPlan)
        instance.setContactInformation(userInfo.contact)
        instance.setNicknameAuditState(userInfo.nicknameAuditState)
        instance.setAuditingNickname(userInfo.auditingNickname)
        instance.setAvatarAuditState(userInfo.avatarAuditState)
        instance.setAuditingAvatar(userInfo.auditingAvatar)
        instance.setAuditLimitDays(userInfo.limitDays)
        instance.setCountryIdentityStatus(userInfo.countryIdentityStatus)
        // Empty token strings become "" instead of being kept as null.
        val regToken = if (TextUtils.isEmpty(userToken?.token)) "" else userToken?.token
        // Integer division drops the milliseconds, so 1234567 ms becomes "1234".
        val regTimestamp = (System.currentTimeMillis() / 1000).toString()
        // Expiry is written only when a token exists; otherwise it is the empty string.
        val regExpires = if (TextUtils.isEmpty(userToken?.token)) "" else userToken?.expiresIn.toString()
        UserAccountStore.saveUser(
            userInfo.username, viewModel?.password,
            ChannelUtils.getChannel(this), ChannelUtils.getChannelCodeFinal(this),
            regToken, regTimestamp, regExpires
        )
        // Completion events are posted before any finish call, so subscribers learn of the login
        // while this screen is still alive.
        EventBus.getDefault().post(LoginComplete(true))
        EventBus.getDefault().post(FlagBox(true))
        EventBus.getDefault().post(EmptyModelL())
        EventBus.getDefault().post(BooleanHolder(true))
        if (registerCompleted) {
            //注册成功后自动登录
            val username = viewModel?.username ?: ""
            val password = viewModel?.password ?: ""
            // Carries the username and password used by the automatic post-registration login,
            // with an empty third field.
            val event = OnekeyRegisterEntity(username, password, "")
            EventBus.getDefault().post(event)
        }
        // The push client id is reported only when one has been stored, together with the new
        // token, the user id and the host package name.
        if (!TextUtils.isEmpty(SharedPrefsHelper.getCommonString("pushClientId", ""))) {
            val paramsMap = PublicParamsUtils.buildCommonParams(this)
            val token = if (regToken == null) "" else regToken
            paramsMap.put("token", token)
            val user = instance.loadCache()
            if (!TextUtils.isEmpty(user?.userId.toString())) {
                paramsMap.put("userId", instance.loadCache()?.userId.toString())
            }
            if (!TextUtils.isEmpty(SharedPrefsHelper.getStringOrEmpty("pushClientId"))) {
                paramsMap.put(
                    "getuiClientId",
                    SharedPrefsHelper.getStringOrEmpty("pushClientId")
                )
            }
            val packageName = AppUtils.getHostPackageName(this)
            if (!TextUtils.isEmpty(packageName)) {
                paramsMap.put("packageName", packageName)
            }
            viewModel?.sendPushClientId(paramsMap)
        }
        // Completed after the cache and stores above are filled.
        sessionGuard.complete()

        //检查用户信息
        if (!TextUtils.isEmpty(instance.loadCache()?.token)) {
            // The user check uses the token just written to SystemUserCache, read back through
            // loadCache.
            val params = PublicParamsUtils.buildCommonParams(this)
            val token = SystemUserCache.loadCache()?.token ?: ""
            params.put("token", token)
            viewModel?.checkUser(params)
        }
        //判断是否初次登录弹出设置密码
        if (userInfo.passwordStatus == 0) {
            //初始化状态
            generatePassword()
        } else {
            //已经是自定义密码
            finish()
            // For accounts whose passwordStatus isn't 0 the screen finishes first; finish only
            // schedules the close, so the saving below still runs.
            if (!TextUtils.isEmpty(viewModel?.password)) {
                //用户名、密码
                UserStore.saveUser(SimpleUser(userInfo.username, viewModel?.password))
            } else {
                // With no password in the view model, each locally saved user whose name matches
                // is re-saved to UserAccountStore with its stored password and the new token; each
                // duplicate match saves again.
                val storeUsers = UserStore.loadUsers()
                if (storeUsers.isNotEmpty()) {
                    for (user in storeUsers) {
                        if (TextUtils.equals(user.username, userInfo.username)) {
                            UserAccountStore.saveUser(
                                userInfo.username, user.password,
                                ChannelUtils.getChannel(this), ChannelUtils.getChannelCodeFinal(this),
                                regToken, regTimestamp, regExpires
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the view model password with a random one so later reads of viewModel.password see
     * it, then sends it with the session token; only a response equal to "success" saves it and
     * shows the dialog, while failure leaves the screen open with a toast.
     */
    fun generatePassword() {
        val pwd = TextFormatter.randomPassword()
        viewModel?.password = pwd
        val params = PublicParamsUtils.buildTokenParams(this)
        params.put("token", if (userToken?.token == null) "" else userToken?.token ?: "")
        params.put("password", pwd)
        viewModel?.setPassword(params)?.observe(this) { s ->
            if (TextUtils.equals(s, "success")) {
                // Same token, timestamp and expiry rules as in onNewUserInfo.
                val regToken = (if (TextUtils.isEmpty(userToken?.token)) "" else userToken?.token) ?: ""
                val regTimestamp = (System.currentTimeMillis() / 1000).toString()
                val regExpires = if (TextUtils.isEmpty(userToken?.token)) "" else userToken?.expiresIn.toString()
                val user = SystemUserCache.loadCache()
                UserAccountStore.saveUser(
                    user?.username, pwd,
                    ChannelUtils.getChannel(this), ChannelUtils.getChannelCodeFinal(this),
                    regToken, regTimestamp, regExpires
                )
                // The username is read from SystemUserCache, which onNewUserInfo filled before
                // this request was sent.
                UserStore.saveUser(SimpleUser(SystemUserCache.loadCache()?.username, pwd))
                // Skips the dialog if the activity is already closing, since it would need a live
                // window.
                if (!isFinishing) {
                    runOnUiThread { showPasswordDialog(pwd) }
                }
            } else {
                ToastUtils.show(this, "密码生成失败，请重试")
            }
        }
    }

    /**
     * The dialog shows the cached username and the generated password; every button press ends by
     * closing the activity.
     */
    private fun showPasswordDialog(pwd: String) {
        val username = SystemUserCache.loadCache()?.username ?: ""
        DialogFactory.buildAccountDialog(
            this, username, pwd,
            object : UserPasswordDialog.ButtonListener {
                override fun onClick(dialog: UserPasswordDialog?, resultCode: Int) {
                    when (resultCode) {
                        // Button 1 only dismisses the dialog; button 3 opens the set-password
                        // screen with the username and the generated password; any other code just
                        // falls through to finish.
                        1 -> dialog?.dismiss()
                        3 -> {
                            val bundle = Bundle().apply {
                                putString(AppState.usernameKey, SystemUserCache.loadCache()?.username)
                                putString(AppState.passwordKey, pwd)
                            }
                            ActivityLauncher.startActivityWithBundle(
                                bundle, "com.torvenix.pellanix.usercenter.ui.activity.SetAccountPwActivity", this@LoginActivity
                            )
                        }
                    }
                    if (!isFinishing) finish()
                }
            }
        ).show()
    }

    /**
     * The result is delivered to the listener; the matching platform callback returns through
     * onActivityResult.
     */
    fun requestPlatformInfo(type: SHARE_MEDIA, umAuthListener: UMAuthListener) {
        UMShareAPI.get(this).getPlatformInfo(this, type, umAuthListener)
    }

    /**
     * Sticky, so a Close posted before this screen registered is still handled; removing it
     * afterwards stops it from being handled again on a later registration. Username is set before
     * password because of the username watcher.
     */
    @Subscribe(sticky = true)
    fun login(close: Close) {
        if (close.close) {
            binding?.etUsername?.setText(close.username)
            binding?.etPassword?.setText(close.password)
            viewModel?.login(this)
        }
        EventBus.getDefault().removeStickyEvent(close)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding the result lets UMShareAPI complete the QQ and Weibo authorization and call
        // authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Cleared first so other code stops using this instance while it is being destroyed.
        currentInstance = null
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        MmkvStore.put(
            "login_isShow",
            false
        )
    }

    @Subscribe
    fun onLogoutResult(event: DataObjectEvent) {
        // Only type 10 events are handled: status 1 clears all cached user keys and logs in again
        // with the current fields, -1 or 2 shows the network error, and other statuses are
        // ignored.
        if (event.type == 10) {
            val status = event.status
            if (status == 1) {
                SystemUserCache.clearAllKeys()
                viewModel?.login(this)
            } else if (status == -1 || status == 2) {
                ToastUtils.showResToast(this, R.string.network_err)
            }
        }
    }

    /**
     * 注册之后，自动登录
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onRegisterComplete(event: RegisterEvent) {
        // Username first because its watcher clears the password.
        binding?.etUsername?.setText(event.account)
        binding?.etPassword?.setText(event.password)
        // Makes the coming onNewUserInfo post the automatic-login event.
        registerCompleted = true
        // Ticking the agreement here means the typed-account login does not stop at the protocol
        // check.
        binding?.cbAgreement?.isChecked = true
        viewModel?.login(this)
        EventBus.getDefault().removeStickyEvent(event)
    }

    /**
     * 微信登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wxLogin(baseResp: AuthResult) {
        // A null response is ignored with no message.
        val response = baseResp.getResponse()
        if (response != null) {
            // The same code delivered twice, for example by a repeated event, returns here so only
            // one server login runs per code.
            if (!TextUtils.isEmpty(wxAuthCode) && TextUtils.equals(
                    wxAuthCode,
                    response.code
                )
            ) {
                return
            }
            wxAuthCode = response.code

            loginType = AppConstants.TYPE_WECHAT
            showProgressDialog(getString(R.string.loging_ing))
            val params = PublicParamsUtils.buildLoginParams(this@LoginActivity)
            params.put("packageName", AppUtils.getPackageName(this@LoginActivity))
            params.put("autogenerationUsername", "true")
            params.put("code", response.code)
            params.put("state", response.state)
            params.put("lang", response.lang)
            params.put("country", response.country)
            // Same result handling as the QQ and Weibo path: success through onUserInfoReceived,
            // null through onLoginError.
            viewModel?.thirdPartyLogin(loginType, params)?.observe(this@LoginActivity) { res ->
                if (res != null) {
                    onUserInfoReceived(res)
                } else {
                    onLoginError("")
                }
            }
        }
    }

    /**
     * 权限回调
     */
    override fun onPermissionInfoReceived(msgInfo: UserPermissionInfo?) {
        // A state of "0" leaves AppState untouched, and a null msgInfo changes nothing either;
        // otherwise msg is converted into a string-to-string map through a JSON round trip.
        if (msgInfo != null && msgInfo.state == "0") return
        val gson = GsonBuilder().enableComplexMapKeySerialization().create()
        if (msgInfo != null) {
            AppState.permissionInfo =
                gson.fromJson(gson.toJson(msgInfo.msg), object : TypeToken<Map<String, String>>() {}.type)
        }
    }

    companion object {
        /**
         * Set in initView and cleared in onDestroy, so it is null whenever no login screen is
         * live.
         */
        var currentInstance: LoginActivity? = null
    }
}
