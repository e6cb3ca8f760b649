/*
 * Hosts a loading screen that turns launch arguments (an app id or a link) into a MiniAppInfo and
 * then starts the mini game. onViewCreated reads the arguments and either launches directly
 * through launchFromBundle or first passes an OAuth info check and a login check. launchFromBundle
 * uses a cached record when the cache proxy allows it, starting at once and still refetching;
 * otherwise it fetches through ChannelProxy and hands the response to a callback object.
 * launchWithInfo or launchWithShareTicket then prepare the info and call checkBaseLib, which
 * starts the game at once or after a base-library check reports to onBaseLibChecked. Failures are
 * reported through the ResultReceiver taken from the arguments, and finishLoading closes the host
 * activity.
 */
package com.tencent.qqmini.sdk.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import report.MiniAppReporter
import com.tencent.qqmini.sdk.MiniSDK
import com.tencent.qqmini.sdk.R
import com.tencent.qqmini.sdk.annotation.MiniKeep
import com.tencent.qqmini.sdk.core.MiniAppEnv
import com.tencent.qqmini.sdk.core.manager.ActivityResultManager
import com.tencent.qqmini.sdk.core.manager.ThreadManager
import com.tencent.qqmini.sdk.core.proxy.ProxyManager
import com.tencent.qqmini.sdk.launcher.AppLoaderFactory
import com.tencent.qqmini.sdk.launcher.MiniSDKLauncherError
import com.tencent.qqmini.sdk.launcher.core.proxy.AsyncResult
import com.tencent.qqmini.sdk.launcher.core.proxy.ChannelProxy
import com.tencent.qqmini.sdk.launcher.core.proxy.MiniAppCacheProxy
import com.tencent.qqmini.sdk.launcher.core.proxy.MiniAppProxy
import com.tencent.qqmini.sdk.launcher.core.proxy.MiniGameProxy
import com.tencent.qqmini.sdk.launcher.log.QMLog
import com.tencent.qqmini.sdk.launcher.model.LaunchParam
import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo
import com.tencent.qqmini.sdk.launcher.shell.IMiniGameCommonManager
import com.tencent.qqmini.sdk.launcher.ui.MiniBaseFragment
import com.tencent.qqmini.sdk.manager.LoginManager
import com.tencent.qqmini.sdk.utils.DebugUtil
import com.tencent.qqmini.sdk.utils.MiniGameStartupNotify
import com.tencent.qqmini.sdk.widget.MiniToast
import errors.MiniErrorCode
import errors.UpdateRetCode
import miniGame.loading.IdAppInfoCallback
import miniGame.loading.IdFetchCallback
import miniGame.loading.LinkCacheCallback
import miniGame.loading.LinkFetchCallback
import miniGame.loading.LoadingViewRunnable
import miniGame.loading.LoginResultCallback
import com.tencent.qqmini.sdk.launcher.shell.IMiniGameCommonManager.OauthInfoCallback
import miniGame.loading.OauthManager
import miniGame.loading.TokenInvalidCallback
import org.json.JSONObject
import baselib.BaseLibUpdater
import wire.field.PbParseException
import protocol.AppInfoMessage

@MiniKeep
class MiniGameSDKLoadingFragment : MiniBaseFragment() {
    /**
     * Inflated once in onCreateView and returned again on later calls, so a recreated view reuses
     * the same hierarchy and loading layout.
     */
    private var mRootView: View? = null
    private var mLoadingView: LinearLayout? = null
    /**
     * Read from the "mini_receiver" argument in onViewCreated before any launch step; every error
     * report and the MiniSDK.startMiniApp call pass it on.
     */
    private var mResultReceiver: ResultReceiver? = null
    /**
     * Set in onCreateView from OauthManager.factory.isUseOauth. Null selects the plain launch path
     * and non-null the OAuth check; startMiniApp reports which one as KEY_IS_USE_OAUTH.
     */
    private var oauthLoginManager: OauthManager? = null

    companion object {
        private const val TAG = "MiniGameSDKLoadingFragment"

        /**
         * Accessors that return the private loading view, OAuth manager and root view of the given
         * fragment to other classes.
         */
        fun qm_b(fragment: MiniGameSDKLoadingFragment) = fragment.mLoadingView
        fun qm_c(fragment: MiniGameSDKLoadingFragment) = fragment.oauthLoginManager
        fun qm_d(fragment: MiniGameSDKLoadingFragment) = fragment.mRootView
    }

    /**
     * Receives one app-info lookup result: the JSON form, the protobuf bytes, the parsed
     * MiniAppInfo, a share ticket, the server return code and its message. Only the link lookup
     * supplies a ticket; the id lookup passes null. On every failure path the four data arguments
     * are null.
     */
    interface AppInfoCallback {
        fun onResult(
            appInfoData: JSONObject?,
            pbData: ByteArray?,
            info: MiniAppInfo?,
            shareTicket: String?,
            ret: Long,
            errMsg: String?
        )
    }

    /**
     * Forwards each activity result to the listeners registered with ActivityResultManager, after
     * the base class has handled it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ActivityResultManager.g().notifyActivityResultListener(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        QMLog.i(TAG, "LoadingFragment onCreateView")
        // Inflation happens only on the first call. Later calls reuse mRootView, while the OAuth
        // manager below is resolved again every time.
        if (mRootView == null) {
            mRootView = LayoutInflater.from(activity).inflate(R.layout.mini_sdk_appinfo_loading_layout, null)
            mLoadingView = mRootView?.findViewById(R.id.loading_layout)
        }
        oauthLoginManager = OauthManager.factory.isUseOauth(activity)
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        QMLog.i(TAG, "LoadingFragment doTask")
        val bundle = arguments
        // Without arguments there is nothing to launch and no receiver to report to, so the screen
        // just closes.
        if (bundle == null) {
            QMLog.e(TAG, "onViewCreated getArguments bundle is null")
            finishLoading()
            return
        }
        // The loading view runnable is posted only while the activity is alive; a finishing
        // activity skips it.
        activity?.let { act ->
            if (!act.isFinishing) {
                act.runOnUiThread(LoadingViewRunnable(this))
            }
        }
        // The class loader has to be set before getParcelable so that the receiver and LaunchParam
        // can be unparcelled from the arguments.
        bundle.classLoader = this::class.java.classLoader
        mResultReceiver = bundle.getParcelable("mini_receiver")
        // With no OAuth manager the launch starts at once. Otherwise the OAuth app info is fetched
        // first: a false status reports ERR_OAUTH_RSP_RESULT_ERROR with a copy of all arguments
        // and closes the screen, and a true status moves on to the login check.
        if (oauthLoginManager == null) {
            launchFromBundle(bundle)
        } else {
            val miniGameCommonManager: IMiniGameCommonManager? = AppLoaderFactory.g().miniGameCommonManager
            miniGameCommonManager?.getOauthAppInfo(view.context, OauthInfoCallback { oauthStatus ->
                if (!oauthStatus) {
                    // A copy of the arguments goes with the error, so the caller gets the original
                    // launch keys back.
                    val launchError = Bundle().apply { putAll(bundle) }
                    MiniSDKLauncherError.notifyErrorResult(
                        mResultReceiver,
                        MiniErrorCode.ERR_OAUTH_RSP_RESULT_ERROR.info.code,
                        MiniErrorCode.ERR_OAUTH_RSP_RESULT_ERROR.info.message,
                        launchError
                    )
                    MiniGameStartupNotify.onReceiveOauthInfoError(getAppId(), getCustomInfo())
                    finishLoading()
                } else {
                    checkOauthLogin(bundle)
                }
            })
        }
    }

    /**
     * Picks the lookup from the arguments. An app id wins over a link, and with neither the launch
     * fails with ERR_QUERY_INFO_PARAMS_INVALID. On a cache hit the game launches from the stored
     * protobuf and is still fetched again, with a callback that gets no launch parameters. A miss
     * or a disabled cache fetches with a callback that carries them. The screen is closed here
     * only when the cached launch says it can start now.
     */
    fun launchFromBundle(bundle: Bundle) {
        val appId = bundle.getString("key_appid")
        val launchParam = bundle.getParcelable<LaunchParam>("mini_launch_param")
        val envVersion = bundle.getString("mini_envVersion")
        val link = bundle.getString("mini_link")
        // A missing link type reads as 0.
        val linkType = bundle.getInt("mini_link_type")
        val entryPath = bundle.getString("mini_entryPath")
        val customInfo = bundle.getString("mini_customInfo")

        if (!TextUtils.isEmpty(appId)) {
            val ev = envVersion ?: ""
            val ep = entryPath ?: ""
            val cacheProxy = ProxyManager.get(MiniAppCacheProxy::class.java)
            // The id cache is used only for the release environment. An envVersion of "" or
            // "release" passes, while for example "develop" always goes to the network even when
            // caching is on.
            if (cacheProxy == null || !cacheProxy.enableMiniAppCache() || (!TextUtils.isEmpty(ev) && "release" != ev)) {
                fetchAppInfoById(appId!!, ep, ev, IdFetchCallback(this, launchParam, customInfo, ev, cacheProxy, appId, ep))
                return
            }
            val cachedInfo = cacheProxy.getIdInfo(appId, ep)
            if (cachedInfo == null) {
                fetchAppInfoById(appId!!, ep, ev, IdFetchCallback(this, launchParam, customInfo, ev, cacheProxy, appId, ep))
                return
            }
            val stApiAppInfo = AppInfoMessage()
            // A parse failure is only logged; MiniAppInfo.from then receives the message as it
            // stands after the failed merge.
            try {
                stApiAppInfo.mergeFrom(cachedInfo)
            } catch (e: PbParseException) {
                QMLog.e(TAG, "StApiAppInfo error,", e)
            }
            val info = MiniAppInfo.from(stApiAppInfo)
            QMLog.d(TAG, "start by Id cache.")
            // The 0 sub code and empty message matter only when info is null; launchWithInfo then
            // reports ERR_CACHE_INFO_NULL because fromCache is true.
            val handled = launchWithInfo(0L, "", info, launchParam, customInfo, true)
            MiniAppReporter.report(info, 1028, "id_cache", MiniAppReporter.buildReportKey(info))
            // Fetched even after a cached launch, using IdAppInfoCallback, which is given the
            // cache keys but no launch parameters.
            fetchAppInfoById(appId!!, ep, ev, IdAppInfoCallback(this, ev, cacheProxy, appId, ep))
            // A false result means a base-library update is still pending, and onBaseLibChecked
            // closes the screen once it answers.
            if (handled) {
                finishLoading()
            }
        } else if (!TextUtils.isEmpty(link)) {
            val cacheProxy = ProxyManager.get(MiniAppCacheProxy::class.java)
            // Unlike the id path, the link cache has no environment condition.
            if (cacheProxy == null || !cacheProxy.enableMiniAppCache()) {
                fetchAppInfoByLink(link!!, linkType, LinkFetchCallback(this, launchParam, customInfo, cacheProxy, link, linkType))
                return
            }
            val linkData = cacheProxy.getLinkInfo(link, linkType)
            if (linkData == null) {
                fetchAppInfoByLink(link!!, linkType, LinkFetchCallback(this, launchParam, customInfo, cacheProxy, link, linkType))
                return
            }
            val stApiAppInfo = AppInfoMessage()
            try {
                stApiAppInfo.mergeFrom(linkData.appInfo)
            } catch (e: PbParseException) {
                QMLog.e(TAG, "StApiAppInfo error,", e)
            }
            val info = MiniAppInfo.from(stApiAppInfo)
            val ticket = linkData.shareTicket
            QMLog.d(TAG, "start by Link cache.")
            // The cached share ticket goes along with the info, so a non-empty ticket sets the
            // scene to 1044 in launchWithShareTicket.
            val handled = launchWithShareTicket(0L, "", info, ticket, launchParam, customInfo, true)
            MiniAppReporter.report(info, 1028, "link_cache", MiniAppReporter.buildReportKey(info))
            fetchAppInfoByLink(link!!, linkType, LinkCacheCallback(this, cacheProxy, link, linkType))
            if (handled) {
                finishLoading()
            }
        } else {
            val launchError = Bundle().apply { putAll(bundle) }
            MiniSDKLauncherError.notifyErrorResult(
                mResultReceiver,
                MiniErrorCode.ERR_QUERY_INFO_PARAMS_INVALID.info.code,
                MiniErrorCode.ERR_QUERY_INFO_PARAMS_INVALID.info.message,
                launchError
            )
            finishLoading()
        }
    }

    /**
     * Returns null for missing arguments and for empty ones alike; otherwise it returns the
     * "mini_customInfo" string. Startup notifications send it together with getAppId.
     */
    fun getCustomInfo(): String? {
        val bundle = arguments
        return if (bundle == null || bundle.isEmpty) null else bundle.getString("mini_customInfo")
    }

    /**
     * Names the launch for startup notifications: "key_appid" if present, else "mini_link", else
     * null. A present key with a null value still wins, so an app-id key that holds null returns
     * null without trying the link.
     */
    fun getAppId(): String? {
        val bundle = arguments
        if (bundle == null || bundle.isEmpty) return null
        return if (bundle.containsKey("key_appid")) bundle.getString("key_appid")
        else if (bundle.containsKey("mini_link")) bundle.getString("mini_link")
        else null
    }

    /**
     * Finishes the host activity unless it is already finishing, and always sends the
     * preloading-UI-hide notification, so a second call repeats the notification.
     */
    fun finishLoading() {
        activity?.let { act ->
            if (!act.isFinishing) {
                act.finish()
            }
        }
        MiniGameStartupNotify.onPreloadingUIHide(getAppId(), getCustomInfo())
    }

    /**
     * Turns the login result into an error report. True sends code -10999 with a fixed message,
     * and false sends ERR_OPEN_LOGIN_FAILED_ERROR. Both pass the given bundle unchanged.
     */
    fun onOauthLoginResult(login: Boolean, bundle: Bundle?) {
        if (login) {
            MiniSDKLauncherError.notifyErrorResult(mResultReceiver, -10999, "用户手动取消", bundle)
        } else {
            MiniSDKLauncherError.notifyErrorResult(
                mResultReceiver,
                MiniErrorCode.ERR_OPEN_LOGIN_FAILED_ERROR.info.code,
                MiniErrorCode.ERR_OPEN_LOGIN_FAILED_ERROR.info.message,
                bundle
            )
        }
    }

    /**
     * Runs after a successful OAuth info check, and a missing manager fails the same way as a bad
     * OAuth status. A logged-in account invokes LoginResultCallback with (true, false) at once,
     * and no MiniGameProxy gives (false, false). Otherwise the proxy's token-invalid handling
     * answers through TokenInvalidCallback.
     */
    private fun checkOauthLogin(bundle: Bundle?) {
        if (oauthLoginManager == null) {
            val launchError = Bundle().apply { putAll(bundle) }
            MiniSDKLauncherError.notifyErrorResult(
                mResultReceiver,
                MiniErrorCode.ERR_OAUTH_RSP_RESULT_ERROR.info.code,
                MiniErrorCode.ERR_OAUTH_RSP_RESULT_ERROR.info.message,
                launchError
            )
            MiniGameStartupNotify.onReceiveOauthInfoError(getAppId(), getCustomInfo())
            finishLoading()
            return
        }
        val act = activity
        val callback = LoginResultCallback(this, bundle)
        if (LoginManager.getInstance().isAccountLogin) {
            callback.invoke(true, false)
        } else {
            val minigameProxy = ProxyManager.get(MiniGameProxy::class.java)
            if (minigameProxy == null) {
                callback.invoke(false, false)
            } else {
                // Placeholder info that carries only the app id and custom info from the
                // arguments, flagged through launchParam.isFakeAppInfo.
                val info = MiniAppInfo().apply {
                    appId = if (bundle != null) bundle.getString("key_appid") else null
                    customInfo = if (bundle != null) bundle.getString("mini_customInfo") else null
                    launchParam.isFakeAppInfo = true
                }
                minigameProxy.handleTokenInvalid(act, info, 1, TokenInvalidCallback(callback))
            }
        }
    }

    /**
     * Asks ChannelProxy for the info behind a link and answers through the callback on every path.
     * A missing proxy gives ERR_PROXY_NOT_INIT and a null response gives ERR_RSP_RESULT_IS_NULL,
     * both without the startup notification. Any other response is reported to
     * MiniGameStartupNotify after the callback.
     */
    fun fetchAppInfoByLink(link: String, linkType: Int, callback: AppInfoCallback) {
        val channelProxy = ProxyManager.get(ChannelProxy::class.java)
        if (channelProxy == null) {
            callback.onResult(
                null, null, null, null,
                MiniErrorCode.ERR_PROXY_NOT_INIT.info.code.toLong(),
                MiniErrorCode.ERR_PROXY_NOT_INIT.info.message
            )
            return
        }
        channelProxy.getAppInfoByLink(link, linkType, object : AsyncResult {
            override fun onReceiveResult(isSuccess: Boolean, data: JSONObject?) {
                if (data == null) {
                    callback.onResult(
                        null, null, null, null,
                        MiniErrorCode.ERR_RSP_RESULT_IS_NULL.info.code.toLong(),
                        MiniErrorCode.ERR_RSP_RESULT_IS_NULL.info.message
                    )
                    return
                }
                // A missing retCode reads as 0 here, whereas the id lookup defaults it to -1.
                val retCode = data.optLong("retCode")
                val errMsg = data.optString("errMsg")
                QMLog.i(TAG, "getAppInfoByLink, retCode = $retCode,errMsg = $errMsg")
                if (isSuccess) {
                    // The response carries the parsed info, its JSON and its protobuf bytes under
                    // separate keys; an absent key arrives as null. A missing shareTicket becomes
                    // an empty string.
                    val appInfo = data.opt("mini_app_info_data") as MiniAppInfo?
                    val appInfoJson = data.optJSONObject("mini_app_info_data_json")
                    val pbBytes = data.opt("mini_app_info_data_pb") as ByteArray?
                    val shareTicket = data.optString("shareTicket", "")
                    callback.onResult(appInfoJson, pbBytes, appInfo, shareTicket, retCode, errMsg)
                } else {
                    // The callback gets only the code and message. The toast is then posted to the
                    // UI handler and is skipped once the fragment has no activity.
                    callback.onResult(null, null, null, null, retCode, errMsg)
                    ThreadManager.getUIHandler().post(object : Runnable {
                        override fun run() {
                            QMLog.e(TAG, "getAppInfoByLink failed. retCode=" + retCode + " errMsg=" + (if (TextUtils.isEmpty(errMsg)) "网络请求错误，无法加载" else errMsg))
                            try {
                                if (activity != null) {
                                    val toastType: Int
                                    val toastText: String
                                    // Debug builds show message and code together, for example
                                    // "timeout-1" for errMsg "timeout" and retCode -1. A retCode
                                    // of -100070016 uses toast type 0, and all other cases use
                                    // type 1.
                                    if (DebugUtil.isDebugVersion()) {
                                        toastText = "" + errMsg + retCode
                                        toastType = 1
                                    } else if (retCode == -100070016L) {
                                        toastText = "" + errMsg
                                        toastType = 0
                                    } else {
                                        toastText = "" + errMsg
                                        toastType = 1
                                    }
                                    MiniToast.makeText(activity, toastType, toastText, 1).show()
                                }
                            } catch (e: Exception) {
                                QMLog.e(TAG, e.message, e)
                            }
                        }
                    })
                }
                MiniGameStartupNotify.onReceiveAppInfo(getAppId(), getCustomInfo(), retCode, errMsg)
            }
        })
    }

    /**
     * Same contract as fetchAppInfoByLink, for an app id, entry path and environment. The
     * differences: the share ticket is always null, the whole response is logged, and a failure
     * shows no toast.
     */
    fun fetchAppInfoById(appId: String, entryPath: String, envVersion: String, callback: AppInfoCallback) {
        val channelProxy = ProxyManager.get(ChannelProxy::class.java)
        if (channelProxy == null) {
            callback.onResult(
                null, null, null, null,
                MiniErrorCode.ERR_PROXY_NOT_INIT.info.code.toLong(),
                MiniErrorCode.ERR_PROXY_NOT_INIT.info.message
            )
            return
        }
        channelProxy.getAppInfoById(appId, entryPath, envVersion, object : AsyncResult {
            override fun onReceiveResult(isSuccess: Boolean, data: JSONObject?) {
                if (data == null) {
                    callback.onResult(
                        null, null, null, null,
                        MiniErrorCode.ERR_RSP_RESULT_IS_NULL.info.code.toLong(),
                        MiniErrorCode.ERR_RSP_RESULT_IS_NULL.info.message
                    )
                    return
                }
                QMLog.i(TAG, "getAppInfoById result: $data")
                // Defaults to -1 when the response lacks retCode.
                val retCode = data.optLong("retCode", -1L)
                val errMsg = data.optString("errMsg")
                QMLog.i(TAG, "getAppInfoById, retCode = $retCode,errMsg = $errMsg")
                if (isSuccess) {
                    val appInfo = data.opt("mini_app_info_data") as MiniAppInfo?
                    val appInfoJson = data.optJSONObject("mini_app_info_data_json")
                    val pbBytes = data.opt("mini_app_info_data_pb") as ByteArray?
                    callback.onResult(appInfoJson, pbBytes, appInfo, null, retCode, errMsg)
                } else {
                    callback.onResult(null, null, null, null, retCode, errMsg)
                }
                MiniGameStartupNotify.onReceiveAppInfo(getAppId(), getCustomInfo(), retCode, errMsg)
            }
        })
    }

    /**
     * Starts the game through MiniSDK with the fragment's receiver. isReported is always true, and
     * KEY_IS_USE_OAUTH shows whether an OAuth manager exists. A throwable is logged and also skips
     * the onCallStartGame notification.
     */
    fun startMiniApp(appInfo: MiniAppInfo?) {
        try {
            val params = Bundle().apply {
                putBoolean("isReported", true)
                putBoolean("KEY_IS_USE_OAUTH", oauthLoginManager != null)
            }
            MiniSDK.startMiniApp(activity, appInfo, params, mResultReceiver)
            MiniGameStartupNotify.onCallStartGame(getAppId(), getCustomInfo())
        } catch (e: Throwable) {
            QMLog.e(TAG, "startAppByAppid exception! ", e)
        }
    }

    /**
     * Stores a link lookup result with the current time. JSON is converted to protobuf bytes and
     * takes priority; raw bytes are used only when no JSON came back. JSON that is present but
     * does not convert saves nothing, even if bytes exist. The success log is reached only when
     * cacheProxy exists and saveLinkInfo returns true.
     */
    fun saveLinkCache(appInfoJson: JSONObject?, pbBytes: ByteArray?, shareTicket: String?, cacheProxy: MiniAppCacheProxy?, link: String, linkType: Int) {
        if (appInfoJson != null) {
            val pb = MiniAppInfo.pbFromJSON(appInfoJson)
            if (pb == null || pb.get() == null) return
            QMLog.d(TAG, "saveLinkInfo cache.")
            if (cacheProxy == null || !cacheProxy.saveLinkInfo(link, linkType, shareTicket, (pb.get() as AppInfoMessage).toByteArray(), System.currentTimeMillis())) return
        } else if (pbBytes != null) {
            QMLog.d(TAG, "saveLinkInfo cache.")
            if (cacheProxy == null || !cacheProxy.saveLinkInfo(link, linkType, shareTicket, pbBytes, System.currentTimeMillis())) return
        } else return
        QMLog.d(TAG, "saveLinkInfo cache success.")
    }

    /**
     * Prepares link-based info for launch and returns whether the loading screen may close now. A
     * null info reports an error and returns true. Otherwise the launch params take the app id,
     * share ticket and extra data, report data is merged, the entry path is resolved and auths may
     * be cleared; the base-library check then decides the result.
     */
    fun launchWithShareTicket(subCode: Long, subMsg: String, appInfo: MiniAppInfo?, shareTicket: String?, launchParam: LaunchParam?, customInfo: String?, fromCache: Boolean): Boolean {
        var canStart = true
        if (appInfo != null) {
            appInfo.launchParam.apply {
                miniAppId = appInfo.appId
                this.shareTicket = shareTicket
                navigateExtData = appInfo.extraData
            }
            // The caller's scene is copied first, and a non-empty share ticket then overrides it
            // with 1044.
            launchParam?.let { appInfo.launchParam.scene = it.scene }
            if (!TextUtils.isEmpty(shareTicket)) {
                appInfo.launchParam.scene = 1044
            }
            // An empty launch value is replaced by the info's report data; otherwise a non-empty
            // info value is appended. For example "a=1" and "b=2" become "a=1&b=2".
            if (TextUtils.isEmpty(appInfo.launchParam.reportData)) {
                appInfo.launchParam.reportData = appInfo.reportData
            } else if (!TextUtils.isEmpty(appInfo.reportData)) {
                appInfo.launchParam.reportData = appInfo.launchParam.reportData + "&" + appInfo.reportData
            }
            // Any verType other than 3 sets forceReload to 3; launchWithInfo applies the same
            // rule.
            if (appInfo.verType != 3) {
                appInfo.launchParam.forceReload = 3
            }
            resolveEntryPath(appInfo)
            // Stored auths are cleared only when the account parses as a positive number. A
            // non-numeric account is logged and leaves clearAuths at 1.
            if (appInfo.clearAuths == 1) {
                val accountProxy = ProxyManager.get(MiniAppProxy::class.java)
                if (accountProxy != null) {
                    val account = accountProxy.getAccount()
                    try {
                        if (java.lang.Long.parseLong(account) > 0L) {
                            MiniAppEnv.g().getAuthSate(appInfo.appId).cleanAuthSate()
                            appInfo.clearAuths = 0
                        }
                    } catch (e: NumberFormatException) {
                        QMLog.e(TAG, "parse long throw e:", e)
                    }
                }
            }
            // A null customInfo keeps the value already in the info.
            if (customInfo != null) appInfo.customInfo = customInfo
            canStart = checkBaseLib(appInfo)
        } else {
            val launchError = Bundle().apply { putLong("key_launch_mini_sub_code", subCode) }
            // From the cache the raw sub message becomes the error text. From the network the
            // ERR_INFO_REQUEST_ERROR template is filled with the sub code and message.
            if (fromCache) {
                MiniSDKLauncherError.notifyErrorResult(mResultReceiver, MiniErrorCode.ERR_CACHE_INFO_NULL.info.code, subMsg, launchError)
            } else {
                MiniSDKLauncherError.notifyErrorResult(mResultReceiver, MiniErrorCode.ERR_INFO_REQUEST_ERROR.info.code, String.format(MiniErrorCode.ERR_INFO_REQUEST_ERROR.info.message, subCode, subMsg), launchError)
            }
        }
        return canStart
    }

    /**
     * Same storage rule as saveLinkCache, keyed by app id and entry path. It saves only for an
     * empty or "release" environment, the same condition under which launchFromBundle reads the id
     * cache.
     */
    fun saveIdCache(appInfoJson: JSONObject?, pbBytes: ByteArray?, envVersion: String?, cacheProxy: MiniAppCacheProxy?, appId: String, entryPath: String) {
        if (TextUtils.isEmpty(envVersion) || "release" == envVersion) {
            if (appInfoJson != null) {
                val pb = MiniAppInfo.pbFromJSON(appInfoJson)
                if (pb == null || pb.get() == null) return
                QMLog.d(TAG, "saveIdInfo cache.")
                if (cacheProxy == null || !cacheProxy.saveIdInfo(appId, entryPath, (pb.get() as AppInfoMessage).toByteArray(), System.currentTimeMillis())) return
            } else if (pbBytes != null) {
                QMLog.d(TAG, "saveIdInfo cache.")
                if (cacheProxy == null || !cacheProxy.saveIdInfo(appId, entryPath, pbBytes, System.currentTimeMillis())) return
            } else return
            QMLog.d(TAG, "saveIdInfo cache success.")
        }
    }

    /**
     * Id-based counterpart of launchWithShareTicket, with the same meaning for the return value.
     * Launch fields are copied only when launchParam is given, and extendData only when it is
     * non-empty, so an empty value keeps the fetched one. This path has no share ticket, no
     * report-data merge and no auth clearing.
     */
    fun launchWithInfo(subCode: Long, subMsg: String, appInfo: MiniAppInfo?, launchParam: LaunchParam?, customInfo: String?, fromCache: Boolean): Boolean {
        var canStart = true
        if (appInfo != null) {
            if (launchParam != null) {
                appInfo.launchParam.miniAppId = appInfo.appId
                if (!TextUtils.isEmpty(launchParam.extendData)) appInfo.extendData = launchParam.extendData
                appInfo.launchParam.scene = launchParam.scene
                appInfo.launchParam.isCloseGameBox = launchParam.isCloseGameBox
            }
            if (appInfo.verType != 3) {
                appInfo.launchParam.forceReload = 3
            }
            resolveEntryPath(appInfo)
            if (customInfo != null) appInfo.customInfo = customInfo
            canStart = checkBaseLib(appInfo)
        } else {
            val launchError = Bundle().apply { putLong("key_launch_mini_sub_code", subCode) }
            if (fromCache) {
                // Both templates are filled here: the cache one with the sub message, and the
                // network one with the sub code and message.
                MiniSDKLauncherError.notifyErrorResult(mResultReceiver, MiniErrorCode.ERR_CACHE_INFO_NULL.info.code, String.format(MiniErrorCode.ERR_CACHE_INFO_NULL.info.message, subMsg), launchError)
            } else {
                MiniSDKLauncherError.notifyErrorResult(mResultReceiver, MiniErrorCode.ERR_INFO_REQUEST_ERROR.info.code, String.format(MiniErrorCode.ERR_INFO_REQUEST_ERROR.info.message, subCode, subMsg), launchError)
            }
        }
        return canStart
    }

    /**
     * Turns the first page path into an entry path with .html. Nothing changes when the path is
     * empty or the page or launch params are missing. One leading slash is removed from pagePath
     * itself: "/pages/main?x=1" becomes "pages/main?x=1" with entry path "pages/main.html?x=1".
     * "pages/main" becomes "pages/main.html", and a path that already holds ".html" is kept as it
     * is.
     */
    fun resolveEntryPath(appInfo: MiniAppInfo) {
        if (appInfo.firstPage != null && appInfo.launchParam != null && !TextUtils.isEmpty(appInfo.firstPage.pagePath)) {
            if (appInfo.firstPage.pagePath.startsWith("/")) {
                appInfo.firstPage.pagePath = appInfo.firstPage.pagePath.substring(1)
            }
            if (appInfo.firstPage.pagePath.contains(".html")) {
                appInfo.launchParam.entryPath = appInfo.firstPage.pagePath
            } else if (appInfo.firstPage.pagePath.contains("?")) {
                // Only the first question mark gets the suffix; the backslash in the replacement
                // keeps the question mark literal.
                appInfo.launchParam.entryPath = appInfo.firstPage.pagePath.replaceFirst("\\?".toRegex(), ".html\\?")
            } else {
                appInfo.launchParam.entryPath = appInfo.firstPage.pagePath + ".html"
            }
        }
    }

    /**
     * Returns true when the caller may close the loading screen now. Info missing an app id or
     * download URL is reported as ERR_INFO_INVALID and returns true without starting. In the main
     * process a ready base library starts the game at once; otherwise an update check runs, false
     * is returned and onBaseLibChecked carries on. In other processes the app-brand proxy's return
     * value is passed through, and its answer also ends in onBaseLibChecked.
     */
    fun checkBaseLib(appInfo: MiniAppInfo): Boolean {
        try {
            if (TextUtils.isEmpty(appInfo.appId) || TextUtils.isEmpty(appInfo.downloadUrl)) {
                val launchError = Bundle().apply { putParcelable("key_launch_mini_app_info", appInfo) }
                MiniSDKLauncherError.notifyErrorResult(mResultReceiver, MiniErrorCode.ERR_INFO_INVALID.info.code, MiniErrorCode.ERR_INFO_INVALID.info.message, launchError)
                return true
            }
        } catch (e: Throwable) {
            QMLog.e(TAG, "startAppByAppid exception! ", e)
        }
        MiniGameStartupNotify.onCheckBaseLib(getAppId(), getCustomInfo())
        if (AppLoaderFactory.g().isMainProcess) {
            if (BaseLibUpdater.getInstance().isBaseLibReady(appInfo)) {
                startMiniApp(appInfo)
                return true
            }
            BaseLibUpdater.getInstance().checkUpdate(null, true, BaseLibUpdater.BaseLibUpdateCallback { retCode, errMsg ->
                onBaseLibChecked(retCode, errMsg, appInfo)
            })
            return false
        }
        // The receiver is bound to the main looper, so on this path onBaseLibChecked runs on the
        // UI thread.
        return AppLoaderFactory.g().appBrandProxy.checkAndUpdateBaseLib(appInfo, object : ResultReceiver(Handler(Looper.getMainLooper())) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                val errMsg = resultData?.getString("key_launcher_error_message", null)
                onBaseLibChecked(resultCode, errMsg, appInfo)
            }
        })
    }

    /**
     * Ends the base-library wait. Code 0 or RET_CODE_NO_UPDATE starts the game, and the latter
     * also logs the message. Any other code is passed on unchanged as the launch error, with the
     * info attached. Debug builds toast "code: message" when a message exists, and the screen is
     * closed in every case.
     */
    fun onBaseLibChecked(retCode: Int, errMsg: String?, appInfo: MiniAppInfo?) {
        QMLog.w(TAG, "updateBaseLib ret=$retCode")
        when {
            retCode == 0 -> startMiniApp(appInfo)
            retCode == UpdateRetCode.RET_CODE_NO_UPDATE.info.code -> {
                startMiniApp(appInfo)
                QMLog.w(TAG, errMsg)
            }
            else -> {
                QMLog.w(TAG, errMsg)
                val launchError = Bundle().apply { putParcelable("key_launch_mini_app_info", appInfo) }
                MiniSDKLauncherError.notifyErrorResult(mResultReceiver, retCode, errMsg, launchError)
            }
        }
        if (DebugUtil.isDebugVersion() && !TextUtils.isEmpty(errMsg)) {
            MiniToast.makeText(activity, 1, "$retCode: $errMsg", 0).show()
        }
        finishLoading()
    }
}
