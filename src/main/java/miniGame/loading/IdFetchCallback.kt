package miniGame.loading

import com.tencent.qqmini.sdk.launcher.core.proxy.MiniAppCacheProxy
import com.tencent.qqmini.sdk.launcher.model.LaunchParam
import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo
import com.tencent.qqmini.sdk.ui.MiniGameSDKLoadingFragment
import org.json.JSONObject

/** The app info fetched by id when no cached one was launched: caches it, then launches with it. */
class IdFetchCallback(
    val fragment: MiniGameSDKLoadingFragment,
    val launchParam: LaunchParam?,
    val customInfo: String?,
    val envVersion: String,
    val cacheProxy: MiniAppCacheProxy?,
    val appId: String,
    val entryPath: String
) : MiniGameSDKLoadingFragment.AppInfoCallback {
    override fun onResult(appInfoData: JSONObject?, pbData: ByteArray?, info: MiniAppInfo?, shareTicket: String?, ret: Long, errMsg: String?) {
        fragment.saveIdCache(appInfoData, pbData, envVersion, cacheProxy, appId, entryPath)
        if (fragment.launchWithInfo(ret, errMsg ?: "", info, launchParam, customInfo, false)) {
            fragment.finishLoading()
        }
    }
}
