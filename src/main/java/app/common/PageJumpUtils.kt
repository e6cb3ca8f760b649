package app.common

import android.content.Context
import android.os.Bundle

/**
 * 按跳转地址打开页面
 */
object PageJumpUtils {
    @JvmStatic
    fun jumpTo(context: Context?, jumpUrl: String?, bundle: Bundle?) = PageJumpUtil.openPage(context, jumpUrl, bundle)
}
