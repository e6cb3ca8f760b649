package app.common

import android.content.Context
import android.os.Bundle

/**
 * 按类名打开页面并带上参数
 */
object PageJumper {
    @JvmStatic
    fun jumpTo(bundle: Bundle, activityPath: String, context: Context?) =
        ActivityLauncher.startActivityWithBundle(bundle, activityPath, context)
}
