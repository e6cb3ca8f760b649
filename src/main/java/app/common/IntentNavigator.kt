package app.common

import android.content.Context
import android.os.Bundle

/**
 * 按跳转地址打开页面；H5 游戏切换为下载时按地址下载
 */
class IntentNavigator {

    companion object {
        @JvmField
        val instance: IntentNavigator = IntentNavigator()

        @JvmStatic
        fun openPage(context: Context?, jumpUrl: String?, bundle: Bundle?) = PageJumpUtil.openPage(context, jumpUrl, bundle)

        @JvmStatic
        fun navigate(context: Context?, jumpUrl: String?, bundle: Bundle?) = PageJumpUtil.openPage(context, jumpUrl, bundle)
    }

    /** H5 游戏切换下载：打开切换地址 */
    fun download(context: Context?, downloadUrl: String?, appId: Long) =
        PageJumpUtil.startPlaySwitchDownload(context, downloadUrl, appId)
}
