/*
 * Runs the sign-in flows launched from the one-key login page. It opens that page, then sends each
 * route (carrier token, QQ or Weibo authorization, WeChat auth code, or national identity
 * verification) into a LoginVM request. Each request's result ends in saveUserInfo, which fills
 * SystemUserCache and the account stores, posts EventBus events, and either confirms the login or
 * generates a password. The steps share mutable state: activity, owner, userToken, agreed, bizSeq,
 * wxCode and a single loading dialog. openOneKeyActivity must run first, because owner-dependent
 * calls return early while owner is null, and getInstance hands out one shared instance.
 */
package app.login

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import cn.wh.auth.WAuthService
import cn.wh.auth.bean.Result
import cn.wh.auth.bean.WParams
import com.pellanix.greendaolib.bean.BmUserToken
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.google.gson.GsonBuilder
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.bean.BmUserInfo
import com.torvenix.pellanix.basecommons.bean.SimpleUser
import com.torvenix.pellanix.basecommons.bean.UserPermissionInfo
import app.common2.GsonUtils
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.bean.ConfigurationInformationInfo
import com.torvenix.pellanix.forum.bean.LoginComplete
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.vm.LoginVM
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import app.common.ActivityLauncher
import app.common.ActivityStack
import app.common.AppUtils
import app.common.ChannelUtils
import app.common.MmkvStore
import app.common.PublicParamsUtils
import app.common.StatisticsReporter
import app.common.ToastUtils
import app.common.UserStore
import app.common2.UserAccountStore
import app.constants.AppConstants
import app.date.DateFormatter
import app.dialog2.UserPasswordDialog
import app.dialog2.DialogFactory
import app.helper.LoginCompleteHelper
import app.model.AuthResult
import app.model.BooleanHolder
import app.model.EmptyEvent
import app.model.FlagBox
import app.listener.PermissionInfoListener
import signing.AppState
import app.util3.SystemUserCache
import app.util3.TextFormatter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Passed as the listener to LoginUiConfigFactory.createUiConfig, so the LoginActionListener
 * overrides below handle the route buttons of the one-key page.
 */
class OneKeyLoginUtil : LoginActionListener, PermissionInfoListener {
    /**
     * Created lazily by showLoadingDialog and set back to null by dismissDialog, so the next show
     * builds a new dialog.
     */
    private var loadingDialog: Dialog? = null
    private var activity: Activity? = null
    /**
     * Token from the latest login response; each result handler sets it before calling
     * saveUserInfo, which reads it along with generatePassword.
     */
    private var userToken: BmUserToken? = null
    /**
     * Holds the source passed to thirdPartyLogin: qqSource or weiboSource from authListener, or
     * TYPE_WECHAT from wxLogin.
     */
    private var platformType: String? = null
    /**
     * Last WeChat auth code processed; wxLogin ignores an event carrying the same code, so a
     * repeated delivery does not log in twice.
     */
    private var wxCode: String? = null
    private var loginVM: LoginVM? = LoginVM()
    private var owner: LifecycleOwner? = null
    /**
     * Agreement state reported through onAgreementChanged and reset to false on every
     * openOneKeyActivity; the identity, Weibo, WeChat and QQ routes refuse to proceed while it is
     * false.
     */
    private var agreed = false
    /**
     * Sequence created in onIdentityLogin and sent back with the identity auth data in
     * handleIdCardAuthResult.
     */
    private var bizSeq: String? = null

    // === 授权回调 ===
    var authListener: UMAuthListener = object : UMAuthListener {
        override fun onStart(share_media: SHARE_MEDIA) {
            dismissDialog()
        }
        // Only QQ and SINA build a login request; any other platform just shows the success toast.
        // Missing map entries are sent as empty strings.
        override fun onComplete(platform: SHARE_MEDIA, i: Int, data: Map<String, String>) {
            dismissDialog()
            val context = activity ?: return
            ToastUtils.showMessage(context, context.getString(R.string.authorize_success))
            when (platform) {
                SHARE_MEDIA.QQ, SHARE_MEDIA.SINA -> {
                    val params = PublicParamsUtils.buildParams(activity)
                    params["autogenerationUsername"] = "true"
                    params["openId"] = data["uid"] ?: ""
                    params["unionId"] = data["unionid"] ?: ""
                    params["accessToken"] = data["accessToken"] ?: ""
                    // The expiry is set to 30 days from now: 1000L*60*60*24*30 = 2,592,000,000 ms.
                    // This exceeds Int's 2,147,483,647, so the Long literal keeps the sum from
                    // overflowing.
                    params["expirationTime"] = DateFormatter.getDateFormatter(System.currentTimeMillis() + 1000L * 60 * 60 * 24 * 30)
                    params["nickname"] = data["name"] ?: ""
                    params["avatar"] = data["iconurl"] ?: ""
                    // "男" maps to "1", "女" maps to "0", and any other or missing value maps to
                    // "-1".
                    when (data["gender"]) {
                        "男" -> params["sex"] = "1"
                        "女" -> params["sex"] = "0"
                        else -> params["sex"] = "-1"
                    }
                    // onStart and the start of onComplete dismissed the dialog, so it is shown
                    // again here until loginWithPlatform gets its result.
                    showLoadingDialog(activity)
                    platformType = if (platform == SHARE_MEDIA.QQ) AppConstants.qqSource else AppConstants.weiboSource
                    loginWithPlatform(platformType ?: AppConstants.TYPE_WECHAT, params)
                }
                else -> {}
            }
            // Runs after every completion, whatever the platform, so the next tap authorizes again
            // instead of reusing the stored grant.
            UMShareAPI.get(activity).deleteOauth(activity, platform, null)
        }

        override fun onError(platform: SHARE_MEDIA, i: Int, throwable: Throwable) {
            dismissDialog()
            Toast.makeText(activity, "授权失败", Toast.LENGTH_SHORT).show()
            Log.e("data", throwable.toString())
        }

        override fun onCancel(platform: SHARE_MEDIA, i: Int) {
            dismissDialog()
            Toast.makeText(activity, "关闭授权", Toast.LENGTH_SHORT).show()
            Log.e("data", "关闭授权")
        }
    }

    // === 身份认证回调 ===
    private fun handleIdCardAuthResult(context: Activity, result: Result?) {
        if (result != null) {
            val code = result.resultCode
            val idCardAuthData = result.resultData.idCardAuthData
            if (!TextUtils.isEmpty(idCardAuthData)) {
                val params = PublicParamsUtils.buildParams(context)
                params["packageName"] = AppUtils.getPackageName(context)
                params["bizSeq"] = bizSeq ?: ""
                params["idCardAuthData"] = idCardAuthData
                params["autogenerationUsername"] = "true"
                // Without a lifecycle owner the countryIdentity request is not sent at all.
                val safeOwner = owner
                if (safeOwner != null) {
                    loginVM?.countryIdentity(params)?.observe(safeOwner) { userInfo ->
                        onUserInfoReceived(userInfo)
                    }
                }
            } else if (!TextUtils.isEmpty(code)) {
                if (code == "C0412002") {
                    ToastUtils.showTip("请先安装国家网络身份认证APP")
                    val intent = Intent().apply {
                        action = Intent.ACTION_VIEW
                        data = Uri.parse("https://cdnrefresh.ctdidcii.cn/w1/WHClient_H5/Install/InstallGuide.html")
                    }
                    // Checks that some app can handle the VIEW intent before starting it;
                    // otherwise the user gets a tip instead of the chooser.
                    if (intent.resolveActivity(context.packageManager) != null) {
                        intent.resolveActivity(context.packageManager)
                        context.startActivity(Intent.createChooser(intent, "请选择浏览器"))
                    } else {
                        ToastUtils.showTip("链接错误或无浏览器")
                    }
                } else {
                    ToastUtils.showTip("授权失败~")
                }
            }
        }
    }

    /**
     * The dialog is dismissed whether or not a response arrived. The token is stored before
     * saveUserInfo runs because saveUserInfo reads the userToken field.
     */
    private fun onUserInfoReceived(userInfo: BmUserInfo?) {
        if (userInfo != null) {
            dismissDialog()
            if (!ObjectUtils.isEmpty(userInfo.userToken)) {
                userToken = userInfo.userToken
                SystemUserCache.setToken(userInfo.userToken.getToken())
                AppConstants.emptyStr = userInfo.userToken.getToken()
            }
            if (!ObjectUtils.isEmpty(userInfo.userDetail)) {
                saveUserInfo(userInfo.userDetail)
            }
        } else {
            dismissDialog()
        }
    }

    /**
     * Used when the account has no password. It generates a random one and sends it with the
     * current token to setPassword. On "success" it stores the credentials and shows the account
     * dialog; any other result shows a retry toast. It returns early if owner is null.
     */
    private fun generatePassword() {
        val safeOwner = owner ?: return
        val password = TextFormatter.generatePassword()
        val params = PublicParamsUtils.buildParamsAny(activity)
        params["token"] = userToken?.token ?: ""
        params["password"] = password
        loginVM?.setPassword(params)?.observe(safeOwner) { result ->
            if (TextUtils.equals(result, "success")) {
                if (ObjectUtils.isNotEmpty(userToken)) {
                    val token = if (TextUtils.isEmpty(userToken?.token)) "" else userToken?.token
                    // refreshTime is in seconds, e.g. 1700000000123 ms becomes "1700000000".
                    val refreshTime = (System.currentTimeMillis() / 1000).toString()
                    // expiresIn is recorded only when the token string is non-empty; otherwise it
                    // is "".
                    val expiresIn = if (!TextUtils.isEmpty(userToken?.token)) userToken?.expiresIn.toString() else ""
                    UserAccountStore.saveUser(
                        SystemUserCache.loadCache()?.username,
                        password,
                        ChannelUtils.getChannel(activity),
                        ChannelUtils.getChannelCodeFinal(activity),
                        token,
                        refreshTime,
                        expiresIn
                    )
                }
                val username = SystemUserCache.loadCache()?.username
                UserStore.saveUser(SimpleUser(username, password))
                // Show password set dialog
                val currentActivity = activity
                if (currentActivity != null && !currentActivity.isFinishing) {
                    // The dialog is built on the UI thread of the host activity, and only if that
                    // activity is not finishing.
                    currentActivity.runOnUiThread {
                        DialogFactory.buildAccountDialog(currentActivity, SystemUserCache.loadCache()?.username ?: "", password, object : UserPasswordDialog.ButtonListener {
                            override fun onClick(dialog: UserPasswordDialog?, whichButton: Int) {
                                // Button 1 only closes the dialog; button 3 opens
                                // SetAccountPwActivity with the generated username and password in
                                // the bundle; other buttons do nothing.
                                when (whichButton) {
                                    1 -> {
                                        dialog?.dismiss()
                                    }
                                    3 -> {
                                        val bundle = Bundle()
                                        bundle.putString(AppState.usernameKey, SystemUserCache.loadCache()?.username)
                                        bundle.putString(AppState.passwordKey, password)
                                        ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.pellanix.usercenter.ui.activity.SetAccountPwActivity", currentActivity)
                                    }
                                }
                            }
                        }).show()
                    }
                }
            } else {
                ToastUtils.showToast(activity, "密码生成失败，请重试")
            }
        }
    }

    /**
     * The result comes back through the given listener, which is always authListener here.
     */
    private fun fetchPlatformInfo(platform: SHARE_MEDIA, listener: UMAuthListener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, listener)
    }

    // === 录入并保存登录信息 ===
    fun saveUserInfo(newUserInfo: BmNewUserInfo) {
        val completeHelper = LoginCompleteHelper(activity, this)
        AppState.permissionInfo = null
        SystemUserCache.setId(newUserInfo.userId)
        SystemUserCache.setUsername(newUserInfo.username)
        SystemUserCache.setUpdUsername(newUserInfo.usernameStatus)
        // The cached password starts empty; a known password is written to UserAccountStore
        // further down.
        SystemUserCache.setPassword("")
        SystemUserCache.setBirthday(newUserInfo.birthday)
        SystemUserCache.setNickname(newUserInfo.nickname)
        SystemUserCache.setSex(newUserInfo.sex.toString())
        SystemUserCache.setTel(newUserInfo.phone)
        SystemUserCache.setLoginStatus(true)
        SystemUserCache.setHeadUrl(newUserInfo.avatar)
        SystemUserCache.setRealNameAuthentication(newUserInfo.realNameAuthentication)
        SystemUserCache.setWechatStatus(newUserInfo.wechatStatus)
        SystemUserCache.setQqStatus(newUserInfo.qqStatus)
        SystemUserCache.setSinaStatus(newUserInfo.weiboStatus)
        SystemUserCache.setDiscountPlan(newUserInfo.discountPlan)
        SystemUserCache.setContactInformation(newUserInfo.contact)
        SystemUserCache.setNicknameAuditState(newUserInfo.nicknameAuditState)
        SystemUserCache.setAuditingNickname(newUserInfo.auditingNickname)
        SystemUserCache.setAvatarAuditState(newUserInfo.avatarAuditState)
        SystemUserCache.setAuditingAvatar(newUserInfo.auditingAvatar)
        SystemUserCache.setAuditLimitDays(newUserInfo.limitDays)
        SystemUserCache.setCountryIdentityStatus(newUserInfo.countryIdentityStatus)
        // These defaults stay empty when there is no token, and the password-restoring loop below
        // reuses them.
        var token: String? = ""
        var refreshTime = ""
        var expiresIn = ""
        if (ObjectUtils.isNotEmpty(userToken)) {
            token = if (TextUtils.isEmpty(userToken?.token)) "" else userToken?.token
            refreshTime = (System.currentTimeMillis() / 1000).toString()
            expiresIn = if (!TextUtils.isEmpty(userToken?.token)) userToken?.expiresIn.toString() else ""
            // The account is saved with an empty password first; the loop below overwrites it when
            // UserStore already knows this username.
            UserAccountStore.saveUser(
                newUserInfo.username,
                "",
                ChannelUtils.getChannel(activity),
                ChannelUtils.getChannelCodeFinal(activity),
                token,
                refreshTime,
                expiresIn
            )
        }
        // Posts four events in a fixed order before complete(), so subscribers see the login
        // before the helper runs.
        EventBus.getDefault().post(LoginComplete(true))
        EventBus.getDefault().post(FlagBox(true))
        EventBus.getDefault().post(EmptyEvent())
        EventBus.getDefault().post(BooleanHolder(true))
        completeHelper.complete()
        val context = activity
        // A non-zero passwordStatus takes the success path; zero triggers generatePassword to
        // create and save a password.
        if (newUserInfo.passwordStatus != 0) {
            ToastUtils.showToast(context, context?.getString(R.string.login_success))
            val cacheList = UserStore.loadUsers()
            if (cacheList.isNotEmpty()) {
                // For each cached entry with the same username, the account is saved again with
                // that cached password and the token values computed above.
                for (item in cacheList) {
                    if (TextUtils.equals(item.username, newUserInfo.username) && ObjectUtils.isNotEmpty(userToken)) {
                        UserAccountStore.saveUser(newUserInfo.username, item.password, ChannelUtils.getChannel(activity), ChannelUtils.getChannelCodeFinal(activity), token, refreshTime, expiresIn)
                    }
                }
            }
        } else {
            generatePassword()
        }
    }

    /**
     * Exchanges the one-key login token through phoneFlash. It observes with observeForever, so it
     * does not depend on owner. Here the dialog is dismissed after saveUserInfo rather than
     * before.
     */
    fun loginWithThirdPartyToken(token: String) {
        val params = PublicParamsUtils.buildParams(activity)
        params["packageName"] = AppUtils.getAppPackageName(activity)
        params["thirdPartyToken"] = token
        params["autogenerationUsername"] = "true"
        loginVM?.phoneFlash(params)?.observeForever { userInfo ->
            if (userInfo != null) {
                if (!ObjectUtils.isEmpty(userInfo.userToken)) {
                    userToken = userInfo.userToken
                    SystemUserCache.setToken(userInfo.userToken.getToken())
                    AppConstants.emptyStr = userInfo.userToken.getToken()
                }
                if (!ObjectUtils.isEmpty(userInfo.userDetail)) {
                    saveUserInfo(userInfo.userDetail)
                }
                dismissDialog()
            } else {
                dismissDialog()
            }
        }
    }

    /**
     * Prepares state in order: it sets the shown flag, stores owner, registers with EventBus once,
     * stores activity, applies the UI config, resets agreed and sets the action listener. Only
     * then does it open the auth page, so that callbacks find this state ready. Errors from
     * loginVM end up in showErrorAndDismiss.
     */
    fun openOneKeyActivity(activityParam: Activity?, lifecycleOwner: LifecycleOwner) {
        MmkvStore.put("login_isShow", true)
        owner = lifecycleOwner
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        activity = activityParam
        // A null activity passes a null theme config.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(activityParam?.let { LoginUiConfigFactory.createUiConfig(it, this) }, null)
        agreed = false
        OneKeyLoginManager.getInstance().setActionListener { type, code, jsonObject -> onAgreementChanged(type, code, jsonObject) }
        // The first callback reports whether the page opened; the second reports the user's choice
        // on it.
        OneKeyLoginManager.getInstance().openLoginAuth(false,
            { code, result -> onLoginAuthFinished(code, activityParam, result) },
            { code, result -> onLoginAuthResult(code, result) }
        )
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            loginVM?.errorLiveData?.observe(lifecycleOwner) { error ->
                showErrorAndDismiss(error?.errorMsg)
            }
        }
    }

    // === 回调处理 ===
    private fun onAgreementChanged(type: Int, code: Int, response: String?) {
        // Only action type 2 changes agreed; any non-zero code sets it to true, and 0 sets it to
        // false.
        if (type == 2) {
            agreed = code != 0
        }
    }

    /**
     * Any code other than 1000 unregisters from EventBus and falls back to LoginActivity.
     */
    private fun onLoginAuthFinished(code: Int, activity: Activity?, result: String?) {
        if (code != 1000) {
            EventBus.getDefault().unregister(this)
            ActivityLauncher.startActivity("com.torvenix.pellanix.mvp.ui.activity.user.LoginActivity", activity)
        }
    }

    /**
     * With code 1000 the data is parsed as JSON and its "token" is passed to
     * loginWithThirdPartyToken; optString yields "" if the key is absent. Other codes, or
     * unparsable JSON, only dismiss the dialog.
     */
    private fun onLoginAuthResult(code: Int, data: String) {
        if (code != 1000) {
            if (code != 1011) {
                dismissDialog()
            } else {
                dismissDialog()
            }
        } else {
            try {
                val json = JSONObject(data)
                val token = json.optString("token")
                loginWithThirdPartyToken(token)
            } catch (e: Exception) {
                e.printStackTrace()
                dismissDialog()
            }
        }
    }

    // === LoginActionListener ===
    override fun onVerificationCodeLogin() {
        resetOneKeyLogin()
        ActivityLauncher.startActivity("com.torvenix.pellanix.usercenter.ui.activity.VerificationCodeLoginActivity", activity)
    }

    /**
     * Uses ActivityStack.getSecondActivity as the host and returns if there is none.
     */
    override fun onIdentityLogin() {
        // 国家网络身份认证
        if (!agreed) {
            ToastUtils.showTipRes(R.string.check_agreement)
            return
        }
        val activity = ActivityStack.getSecondActivity() ?: return
        // The sequence is 19 random characters followed by the current milliseconds, e.g. 19
        // characters plus 13 digits gives 32 characters.
        val seq = TextFormatter.randomString(19) + System.currentTimeMillis()
        bizSeq = seq
        val wParams = WParams("ORG_ID_PLACEHOLDER", "APP_ID_PLACEHOLDER", seq, 0)
        WAuthService(activity, wParams).getAuthResult { result ->
            handleIdCardAuthResult(activity, result)
        }
    }

    /**
     * Unregisters from EventBus because the flow leaves for LoginActivity.
     */
    override fun onAccountLogin() {
        resetOneKeyLogin()
        EventBus.getDefault().unregister(this)
        ActivityLauncher.startActivity("com.torvenix.pellanix.mvp.ui.activity.user.LoginActivity", activity)
    }

    /**
     * Requires a live activity and agreement, records the statistic, closes the one-key page and
     * requests Weibo info through authListener.
     */
    override fun onWeiboLogin() {
        // 微博登录
        val context = activity ?: return
        if (!agreed) {
            ToastUtils.showTipRes(R.string.check_agreement)
            return
        }
        StatisticsReporter.instance.onEventWithValue(context, context.getString(R.string.login_page), context.getString(R.string.weibo_login))
        resetOneKeyLogin()
        showLoadingDialog(activity)
        fetchPlatformInfo(SHARE_MEDIA.SINA, authListener)
    }

    /**
     * Checks that WeChat is installed, then asks the server for configuration; sendWechatAuth uses
     * the returned configuration to issue the auth request.
     */
    override fun onWechatLogin() {
        if (!agreed) {
            ToastUtils.showTipRes(R.string.check_agreement)
            return
        }
        activity?.let { StatisticsReporter.instance.onEventWithValue(it, it.getString(R.string.login_page), it.getString(R.string.wx_login)) }
        resetOneKeyLogin()
        if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            val params = PublicParamsUtils.buildCommonParams(activity)
            params["packageName"] = AppUtils.getAppPackageName(activity)
            loginWithWeChatType(AppConstants.TYPE_WECHAT, params)
        } else {
            Toast.makeText(activity, activity?.getString(R.string.please_install_wx), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onQqLogin() {
        if (!agreed) {
            ToastUtils.showTipRes(R.string.check_agreement)
            return
        }
        val context = activity ?: return
        StatisticsReporter.instance.onEventWithValue(context, context.getString(R.string.login_page), context.getString(R.string.qq_login))
        resetOneKeyLogin()
        showLoadingDialog(activity)
        fetchPlatformInfo(SHARE_MEDIA.QQ, authListener)
    }

    /**
     * Messages from the login page are ignored.
     */
    override fun onMessage(msg: String) {}

    /**
     * Runs on the main thread for each AuthResult event. The auth code, state, lang and country
     * from the response go to loginWithPlatform, unless the code equals the last one handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wxLogin(baseResp: AuthResult) {
        baseResp.response?.let { resp ->
            if (!TextUtils.isEmpty(wxCode) && TextUtils.equals(wxCode, resp.code)) return
            wxCode = resp.code
            Toast.makeText(activity, baseResp.getResult(), Toast.LENGTH_SHORT).show()
            platformType = AppConstants.TYPE_WECHAT
            showLoadingDialog(activity)
            val params = PublicParamsUtils.buildParams(activity)
            params["packageName"] = AppUtils.getAppPackageName(activity)
            params["autogenerationUsername"] = "true"
            params["code"] = resp.code
            params["state"] = resp.state
            params["lang"] = resp.lang
            params["country"] = resp.country
            loginWithPlatform(platformType ?: AppConstants.TYPE_WECHAT, params)
        }
    }

    /**
     * Returns early without owner; a null configuration is ignored, so no WeChat request is sent.
     */
    fun loginWithWeChatType(platformType: String, params: Map<String, String>) {
        val safeOwner = owner ?: return
        loginVM?.configuration(platformType, params)?.observe(safeOwner) { info ->
            if (info != null) {
                sendWechatAuth(info)
            }
        }
    }

    /**
     * Shared by the QQ, Weibo and WeChat routes: the token is stored before saveUserInfo, and the
     * dialog is dismissed on every result.
     */
    fun loginWithPlatform(platformType: String, params: Map<String, String>) {
        val safeOwner = owner ?: return
        loginVM?.thirdPartyLogin(platformType, params)?.observe(safeOwner) { userInfo ->
            if (userInfo != null) {
                dismissDialog()
                if (!ObjectUtils.isEmpty(userInfo.userToken)) {
                    userToken = userInfo.userToken
                    SystemUserCache.setToken(userInfo.userToken.getToken())
                    AppConstants.emptyStr = userInfo.userToken.getToken()
                }
                if (!ObjectUtils.isEmpty(userInfo.userDetail)) {
                    saveUserInfo(userInfo.userDetail)
                }
            } else {
                dismissDialog()
            }
        }
    }

    /**
     * Sets AppConstants.autoSyncEnabled, registers the app id from resources and sends a SendAuth
     * request using the scope and state from the server configuration.
     */
    private fun sendWechatAuth(config: ConfigurationInformationInfo) {
        if (!ObjectUtils.isEmpty(config)) {
            AppConstants.autoSyncEnabled = true
            val api: IWXAPI = WXAPIFactory.createWXAPI(activity, activity?.getString(R.string.wx_share_appid), true)
            api.registerApp(activity?.getString(R.string.wx_share_appid))
            val req = SendAuth.Req()
            req.scope = config.scope
            req.state = config.state
            api.sendReq(req)
        }
    }

    // === Loading dialog handling ===
    private fun showErrorAndDismiss(errorMsg: String?) {
        dismissDialog()
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.showLong(BaseApplication.getAppInstance(), errorMsg)
        }
    }

    /**
     * Also calls resetOneKeyLogin, so every dismissal closes the one-key page and removes its
     * listeners.
     */
    private fun dismissDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
        resetOneKeyLogin()
    }

    /**
     * Reuses an existing dialog. With a null activity no dialog is created, but an existing one is
     * still shown; a finishing activity shows nothing.
     */
    fun showLoadingDialog(activity: Activity?) {
        if (loadingDialog == null && activity != null) {
            loadingDialog = DialogFactory.createLoadingDialog(activity, activity.getString(R.string.please_wait)).create()
        }
        loadingDialog?.setCancelable(true)
        loadingDialog?.setCanceledOnTouchOutside(true)
        if (activity == null || !activity.isFinishing) {
            loadingDialog?.show()
        }
    }

    // === Release & reset ===
    fun release() {
        activity = null
        owner = null
    }

    /**
     * Closes the auth page, drops its listeners and clears the shown flag that openOneKeyActivity
     * set.
     */
    fun resetOneKeyLogin() {
        OneKeyLoginManager.getInstance().finishAuthActivity()
        OneKeyLoginManager.getInstance().removeAllListener()
        MmkvStore.put("login_isShow", false)
    }

    // === Permission info listener ===
    override fun onPermissionInfo(msgInfo: UserPermissionInfo) {
        if ("0" == msgInfo.state) {
            return
        }
        // Complex map keys are serialized as JSON arrays rather than as toString values.
        val json = GsonBuilder().enableComplexMapKeySerialization().create().toJson(msgInfo.msg)
        val result = GsonUtils.fromJson(json) as Map<String, String>
        AppState.permissionInfo = result
    }

    companion object {
        /**
         * The instance keeps an Activity reference; release() sets it back to null.
         */
        @SuppressLint("StaticFieldLeak")
        private var instance: OneKeyLoginUtil? = null

        /**
         * Creates the instance on the first call and returns the same one afterwards.
         */
        fun getInstance(): OneKeyLoginUtil? {
            if (instance == null) {
                instance = OneKeyLoginUtil()
            }
            return instance
        }
    }
}
