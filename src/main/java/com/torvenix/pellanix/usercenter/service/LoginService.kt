/*
 * Runs as a sticky background service that signs the user in without interaction. On each start it
 * chooses between a stored-password login, a token refresh, a token-only login or a one-key
 * registration, based on what UserAccountStore and SystemUserCache hold. Requests go through
 * LoginServiceVM, and the LiveData observers set up in onCreate pass its answers to the handle
 * methods. A successful answer is written to SystemUserCache, UserAccountStore and the global
 * token holders, then announced on EventBus. Failed answers are retried on the Handler after a
 * fixed delay until a retry cap is hit, when the cache is cleared and LoginOrRegisterFailEvent is
 * posted.
 */
package com.torvenix.pellanix.usercenter.service

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import app.common.AccountSyncUtils
import app.common.AppInfoProvider
import app.common.AppUtils
import app.common.ChannelUtils
import app.common.MmkvStore
import app.common.PublicParamsUtils
import app.common.SharedPrefsHelper
import app.common.Statistics
import app.common.UserStore
import app.common2.UserAccountStore
import app.constants.AppConstants
import app.model.FlagBox
import app.util3.PreferenceEditor
import app.util3.SystemUserCache
import app.util3.toLongOrDefault
import syvimex.sdk.SdkConfig
import com.pellanix.greendaolib.bean.BmUserToken
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.bean.BmUserInfo
import com.torvenix.pellanix.basecommons.bean.SimpleUser
import com.torvenix.pellanix.basecommons.eventbus.usercenter.PushInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.bean.LoginComplete
import com.torvenix.pellanix.usercenter.bean.useinfo.OnekeyRegisterEntity
import com.torvenix.pellanix.usercenter.event.LoginOrRegisterFailEvent
import com.torvenix.pellanix.usercenter.vm.LoginServiceVM
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import permission.StoragePermissionHelper
import signing.AppState

class LoginService : LifecycleService() {
    /**
     * Credentials of the account being signed in; saveUserInfo later writes this password into
     * SystemUserCache and UserStore.
     */
    private var username: String? = null
    private var password: String? = null
    /**
     * Last token received from a login or refresh; saveUserInfo writes the account with token and
     * expiry to UserAccountStore only when this is non-empty.
     */
    private var userToken: BmUserToken? = null
    /**
     * Counts null login answers; reset to 0 when a token arrives or when autoLogin reaches
     * MAX_RETRY_COUNT.
     */
    private var loginAttempts: Int = 0
    private var registerAttempts: Int = 0
    private var viewModel: LoginServiceVM? = null
    /**
     * Bound to the Looper of the constructing thread; if there is none, this is null and every
     * delayed retry below is skipped.
     */
    private val handler = Looper.myLooper()?.let { Handler(it) }

    /**
     * An empty profile answer retries autoLogin after the delay without raising loginAttempts, so
     * this path is not counted against MAX_RETRY_COUNT.
     */
    private fun handleNewUserInfo(userInfo: BmNewUserInfo) {
        if (!ObjectUtils.isEmpty(userInfo)) {
            saveUserInfo(userInfo)
        } else {
            handler?.postDelayed({ autoLogin() }, LOGIN_RETRY_DELAY.toLong())
        }
    }

    /**
     * A non-null answer may carry a token, a profile or both; the token is stored in userToken
     * before saveUserInfo runs, so the account record saved there includes it.
     */
    private fun handleUserInfo(userInfo: BmUserInfo?) {
        if (userInfo != null) {
            if (ObjectUtils.isNotEmpty(userInfo.userToken)) {
                loginAttempts = 0
                userToken = userInfo.userToken
                AppConstants.tokenStr = userInfo.userToken.token
                SdkConfig.token = AppConstants.tokenStr
                AppState.token = AppConstants.tokenStr
                SystemUserCache.setToken(userInfo.userToken.token)
            }

            if (ObjectUtils.isNotEmpty(userInfo.userDetail)) {
                saveUserInfo(userInfo.userDetail)
            }
        } else {
            // With MAX_RETRY_COUNT 2, the first null raises loginAttempts to 1 and retries; the
            // second raises it to 2, and autoLogin then gives up and posts
            // LoginOrRegisterFailEvent(true).
            handler?.postDelayed({
                loginAttempts++
                autoLogin()
            }, LOGIN_RETRY_DELAY.toLong())
            // Runs immediately, while the retry waits out the delay.
            SystemUserCache.clearAllKeys()
        }
    }

    /**
     * Called once from onCreate; each observer is bound to this service's lifecycle, so callbacks
     * end with onDestroy.
     */
    private fun observeViewModel() {
        viewModel?.tokenLiveData?.observe(this@LoginService) {
            handleRefreshToken(it)
        }
        viewModel?.userInfoLiveData?.observe(this@LoginService) {
            handleUserInfo(it)
        }
        // Any non-null answer is stored as its string form under isAuthentication, and null stores
        // "0".
        viewModel?.checkUserLiveData?.observe(this@LoginService) {
            if (it != null) {
                PreferenceEditor.editor(this)
                    .put("isAuthentication", it.toString())
            } else {
                PreferenceEditor.editor(this)
                    .put("isAuthentication", "0")
            }
            // saveUserInfo left the service running for this answer
            stopSelf()
        }
        viewModel?.oneKeyRegisterLiveData?.observe(this@LoginService) {
            handleOneKeyRegister(it)
        }
        // Null new-user answers are ignored here and schedule no retry.
        viewModel?.newUserInfoLiveData?.observe(this@LoginService) {
            if (it != null) {
                handleNewUserInfo(it)
            }
        }
        // Only a true switch starts one-key registration; false leaves nothing further requested.
        viewModel?.oneKeyRegisterSwitchLiveData?.observe(this@LoginService) {
            if (it) {
                fetchAppConfig()
            }
        }
    }

    /**
     * On success it stores the generated credentials, logs in through checkStoredLogin and
     * broadcasts them tagged "service"; on failure it retries registration.
     */
    private fun handleOneKeyRegister(registerEntity: OnekeyRegisterEntity?) {
        if (registerEntity != null) {
            PreferenceEditor.editor(application)
                .put("register_user", "register")
            password = registerEntity.password
            username = registerEntity.username
            // Saved without token fields; saveUserInfo overwrites this entry with token, login
            // time and expiry once a token is known.
            UserAccountStore.saveUser(
                username,
                password,
                ChannelUtils.getChannel(this),
                ChannelUtils.getChannelCodeFinal(this),
                "",
                "",
                ""
            )
            registerAttempts = 0
            Statistics.onEventWithValue(
                this,
                "一键注册",
                username ?: "应用名_" + AppInfoProvider.getAppName(this)
            )
            checkStoredLogin(username, password)
            EventBus.getDefault().post(
                OnekeyRegisterEntity(
                    username ?: "",
                    password ?: "",
                    "service"
                )
            )
        } else {
            // With MAX_RETRY_COUNT 2, registration is requested three times in all: nulls at
            // counts 0 and 1 each schedule a retry, and the third null posts
            // LoginOrRegisterFailEvent(false).
            if (registerAttempts >= MAX_RETRY_COUNT) {
                registerAttempts = 0
                // Drops every pending retry, login or register, before reporting failure.
                handler?.removeCallbacksAndMessages(null)
                SystemUserCache.clearAllKeys()
                EventBus.getDefault().post(LoginOrRegisterFailEvent(false))
            } else {
                handler?.postDelayed({
                    registerAttempts++
                    fetchAppConfig()
                }, REGISTER_RETRY_DELAY.toLong())
            }
        }
    }

    /**
     * Shared success path: it copies the profile into SystemUserCache, records the account, posts
     * completion events, reports the push client id and starts the user check.
     */
    private fun saveUserInfo(userInfo: BmNewUserInfo) {
        SystemUserCache.setId(userInfo.userId)
        SystemUserCache.setUsername(userInfo.username)
        SystemUserCache.setUpdUsername(userInfo.usernameStatus)
        // The password comes from the field, not the profile, so it is whatever autoLogin or
        // one-key registration last set.
        SystemUserCache.setPassword(password)
        SystemUserCache.setBirthday(userInfo.birthday)
        SystemUserCache.setNickname(userInfo.nickname)
        SystemUserCache.setSex(userInfo.sex.toString())
        SystemUserCache.setTel(userInfo.phone)
        SystemUserCache.setWechatStatus(userInfo.wechatStatus)
        SystemUserCache.setQqStatus(userInfo.qqStatus)
        SystemUserCache.setSinaStatus(userInfo.weiboStatus)
        SystemUserCache.setRealNameAuthentication(userInfo.realNameAuthentication)
        SystemUserCache.setDiscountPlan(userInfo.discountPlan)
        SystemUserCache.setContactInformation(userInfo.contact)
        SystemUserCache.setHeadUrl(userInfo.avatar)
        SystemUserCache.setLoginStatus(true)
        SystemUserCache.setNicknameAuditState(userInfo.nicknameAuditState)
        SystemUserCache.setAuditingNickname(userInfo.auditingNickname)
        SystemUserCache.setAvatarAuditState(userInfo.avatarAuditState)
        SystemUserCache.setAuditingAvatar(userInfo.auditingAvatar)
        SystemUserCache.setAuditLimitDays(userInfo.limitDays)
        SystemUserCache.setCountryIdentityStatus(userInfo.countryIdentityStatus)

        if (ObjectUtils.isNotEmpty(userToken)) {
            val token = if (TextUtils.isEmpty(userToken?.token)) {
                ""
            } else {
                userToken?.token ?: ""
            }
            // Login time is stored in seconds, the unit checkStoredLogin uses when it compares
            // against expires.
            val landingTime = (System.currentTimeMillis() / 1000).toString()
            val expires = if (TextUtils.isEmpty(userToken?.token)) {
                ""
            } else {
                userToken?.expiresIn.toString()
            }
            UserAccountStore.saveUser(
                userInfo.username,
                password,
                ChannelUtils.getChannel(this),
                ChannelUtils.getChannelCodeFinal(this),
                token,
                landingTime,
                expires
            )
        }

        Statistics.onEventWithValue(
            this,
            "用户登录",
            SystemUserCache.loadCache()?.username ?: "应用名_" + AppInfoProvider.getAppName(this)
        )
        // Posted on every successful save, whether it came from password, token or registration.
        EventBus.getDefault().post(LoginComplete(true))
        EventBus.getDefault().post(FlagBox(true))

        // The push id is reported here only if one was stored earlier; onEventPushService handles
        // ids that arrive later.
        if (!TextUtils.isEmpty(SharedPrefsHelper.getCommonString("pushClientId", ""))) {
            val params = PublicParamsUtils.buildParams(this)
            if (!TextUtils.isEmpty(SystemUserCache.loadCache()?.token)) {
                val userToken = SystemUserCache.loadCache()?.token ?: ""
                params["token"] = userToken
            }
            if (!TextUtils.isEmpty(SystemUserCache.loadCache()?.userId.toString())) {
                val userId = SystemUserCache.loadCache()?.userId.toString()
                params["userId"] = userId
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

        // With a cached token, checkUser is requested, and stopping the service waits for its
        // answer instead of happening below.
        if (!TextUtils.isEmpty(SystemUserCache.loadCache()?.token)) {
            val params = PublicParamsUtils.buildParams(this)
            val token = SystemUserCache.loadCache()?.token ?: ""
            params["token"] = token
            viewModel?.checkUser(params)
        }

        UserStore.saveUser(SimpleUser(userInfo.username, password))
        // With a token the service stops once the check-user answer is kept (checkUserLiveData)
        if (TextUtils.isEmpty(SystemUserCache.loadCache()?.token)) {
            stopSelf()
        }
    }

    /**
     * Decides between reusing the stored token and a full password login; either way the answer
     * arrives through the observers.
     */
    private fun checkStoredLogin(username: String?, password: String?) {
        val accountData = UserAccountStore.query()
        if (!TextUtils.isEmpty(accountData.token) && !TextUtils.isEmpty(accountData.landingTime)) {
            // The stored token counts as expired 600 seconds before its real expiry
            if (System.currentTimeMillis() / 1000 - accountData.landingTime.toLongOrDefault(0L) >
                accountData.expires.toLongOrDefault(0L) - 600
            ) {
                // Example: landingTime 1000 and expires 7200 keep the token usable up to second
                // 7600; at 7601 a password login is made instead.
                loginByPassword(username, password)
            } else {
                val localUsername = SystemUserCache.loadCache()?.username ?: ""
                // The token is refreshed only when the cached profile has the same username;
                // otherwise the stored token is not used.
                if (!TextUtils.isEmpty(localUsername) && TextUtils.equals(localUsername, username)) {
                    refreshToken(accountData.token)
                } else {
                    loginByPassword(username, password)
                }
            }
        } else {
            loginByPassword(username, password)
        }
    }

    private fun refreshToken(token: String) {
        val params = PublicParamsUtils.buildCommonParams(this)
        params["token"] = token
        viewModel?.refreshToken(params)
    }

    /**
     * The ViewModel and observers must exist before onStartCommand calls autoLogin, since every
     * request goes through viewModel.
     */
    override fun onCreate() {
        super.onCreate()
        viewModel = LoginServiceVM()
        observeViewModel()
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Removing all callbacks keeps delayed retries from calling autoLogin or fetchAppConfig on
        // a destroyed service.
        handler?.removeCallbacksAndMessages(null)
    }

    @Subscribe
    fun onEventPushService(pushInfo: PushInfo) {
        // Skipped only when the cached userId is -1; a missing cache counts as 0 and passes.
        if ((SystemUserCache.loadCache()?.userId ?: 0L) != -1L) {
            val params = PublicParamsUtils.buildParams(this)
            if (!TextUtils.isEmpty(SystemUserCache.loadCache()?.token)) {
                val token = SystemUserCache.loadCache()?.token ?: ""
                params["token"] = token
            }
            if (!TextUtils.isEmpty(SystemUserCache.loadCache()?.userId.toString())) {
                val userId = SystemUserCache.loadCache()?.userId.toString()
                params["userId"] = userId
            }
            if (!TextUtils.isEmpty(pushInfo.pushClientId)) {
                // Unlike saveUserInfo, the id is taken from the event rather than from
                // SharedPrefsHelper.
                params["getuiClientId"] = pushInfo.pushClientId ?: ""
            }
            val packageName = AppUtils.getPackageName(this)
            if (!TextUtils.isEmpty(packageName)) {
                params["packageName"] = packageName
            }

            viewModel?.sendPushClientId(params)
        }
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed, which runs
     * autoLogin again; the intent may then be null and is not read.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Only these two channels request the mod_switch flag before login starts.
        if (TextUtils.equals("baidu", ChannelUtils.getChannel(this)) ||
            TextUtils.equals("baidu2", ChannelUtils.getChannel(this))) {
            viewModel?.getVowSwitch("mod_switch")
        }
        autoLogin()
        return START_STICKY
    }

    /**
     * Requests one-key registration with the common parameters; the oneKeyRegisterLiveData
     * observer passes the answer to handleOneKeyRegister.
     */
    private fun fetchAppConfig() {
        val params = PublicParamsUtils.buildCommonParams(applicationContext)
        viewModel?.oneKeyRegister(params)
    }

    /**
     * Picks a path in priority order: stored account with username and password, stored token
     * without a password, cached username and password, cached token, and finally the one-key
     * registration switch.
     */
    private fun autoLogin() {
        if (loginAttempts >= MAX_RETRY_COUNT) {
            loginAttempts = 0
            handler?.removeCallbacksAndMessages(null)
            SystemUserCache.clearAllKeys()
            EventBus.getDefault().post(LoginOrRegisterFailEvent(true))
        } else {
            if (StoragePermissionHelper.hasStorageAccess(this)) {
                // Accounts are synchronized only once
                val mmkvStore = MmkvStore
                // The flag is written before the sync is launched, so later starts never launch it
                // again.
                if (!mmkvStore.getBoolean(AppConstants.AUTOMATIC_SYNCHRONIZED)) {
                    mmkvStore.put(AppConstants.AUTOMATIC_SYNCHRONIZED,true)
                    // Runs in the service's lifecycleScope, so it is cancelled when the service is
                    // destroyed.
                    lifecycleScope.launch {
                        AccountSyncUtils.syncAccounts()
                    }
                }
            }
            val accountData = UserAccountStore.query()
            if (!TextUtils.isEmpty(accountData.username) && !TextUtils.isEmpty(accountData.password)) {
                username = accountData.username
                password = accountData.password
                checkStoredLogin(username, password)
            } else if (!TextUtils.isEmpty(accountData.token) &&
                !TextUtils.isEmpty(accountData.username) &&
                TextUtils.isEmpty(accountData.password)) {
                loginByToken(accountData.token)
            } else {
                // These locals shadow the fields, so the username and password fields keep their
                // earlier values in this branch.
                val user = SystemUserCache.loadCache()
                val token = user?.token
                val username = user?.username
                val password = user?.password
                if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
                    checkStoredLogin(username, password)
                } else if (!token.isNullOrEmpty()) {
                    loginByToken(token)
                } else {
                    // Nothing stored anywhere: ask whether one-key registration is enabled, and
                    // the switch observer continues the flow.
                    viewModel?.getOneKeyRegisterSwitch()
                }
            }
        }
    }

    /**
     * A refreshed token is installed in every global holder and then used to fetch the profile; a
     * failed refresh falls back to a password login only when both credentials are known, and
     * otherwise nothing further is requested.
     */
    private fun handleRefreshToken(refreshTokenInfo: BmUserToken?) {
        if (refreshTokenInfo != null) {
            AppConstants.tokenStr = refreshTokenInfo.token
            SdkConfig.token = AppConstants.tokenStr
            AppState.token = AppConstants.tokenStr
            SystemUserCache.setToken(refreshTokenInfo.token)
            userToken = refreshTokenInfo
            loginByToken(refreshTokenInfo.token)
        } else {
            if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
                loginByPassword(username, password)
            }
        }
    }

    private fun loginByToken(token: String) {
        val params = PublicParamsUtils.buildCommonParams(applicationContext)
        params["token"] = token
        viewModel?.byTokenGetUserInfo(params)
    }

    private fun loginByPassword(username: String?, password: String?) {
        val params = PublicParamsUtils.buildCommonParams(applicationContext)
        // Null credentials are sent as empty strings.
        params["accountNumber"] = username ?: ""
        params["password"] = password ?: ""
        viewModel?.newLogin(params)
    }

    companion object {
        /**
         * Both delays are in milliseconds, as Handler.postDelayed expects.
         */
        private const val LOGIN_RETRY_DELAY = 2000
        private const val REGISTER_RETRY_DELAY = 2000
        /**
         * One cap shared by the login and register counters.
         */
        private const val MAX_RETRY_COUNT = 2
    }
}
