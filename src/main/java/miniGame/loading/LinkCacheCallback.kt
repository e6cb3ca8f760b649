package miniGame.loading

import com.tencent.qqmini.sdk.launcher.core.proxy.MiniAppCacheProxy
import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo
import com.tencent.qqmini.sdk.ui.MiniGameSDKLoadingFragment
import org.json.JSONObject

/** The app info fetched by link after the cached one was launched: only refreshes the cache. */
class LinkCacheCallback(
    val fragment: MiniGameSDKLoadingFragment,
    val cacheProxy: MiniAppCacheProxy?,
    val link: String,
    val linkType: Int
) : MiniGameSDKLoadingFragment.AppInfoCallback {
    override fun onResult(appInfoData: JSONObject?, pbData: ByteArray?, info: MiniAppInfo?, shareTicket: String?, ret: Long, errMsg: String?) {
        fragment.saveLinkCache(appInfoData, pbData, shareTicket, cacheProxy, link, linkType)
    }
}
