package miniGame.loading

import com.tencent.qqmini.sdk.launcher.core.proxy.MiniAppCacheProxy
import com.tencent.qqmini.sdk.launcher.model.LaunchParam
import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo
import com.tencent.qqmini.sdk.ui.MiniGameSDKLoadingFragment
import org.json.JSONObject

/** The app info fetched by link when no cached one was launched: caches it, then launches with it. */
class LinkFetchCallback(
    val fragment: MiniGameSDKLoadingFragment,
    val launchParam: LaunchParam?,
    val customInfo: String?,
    val cacheProxy: MiniAppCacheProxy?,
    val link: String,
    val linkType: Int
) : MiniGameSDKLoadingFragment.AppInfoCallback {
    override fun onResult(appInfoData: JSONObject?, pbData: ByteArray?, info: MiniAppInfo?, shareTicket: String?, ret: Long, errMsg: String?) {
        fragment.saveLinkCache(appInfoData, pbData, shareTicket, cacheProxy, link, linkType)
        if (fragment.launchWithShareTicket(ret, errMsg ?: "", info, shareTicket, launchParam, customInfo, false)) {
            fragment.finishLoading()
        }
    }
}
