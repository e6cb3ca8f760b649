package app.common.ui.util

import android.app.Activity
import app.common2.StatusBarUtils

/**
 * 状态栏（同 [StatusBarUtils]）
 */
object StatusBarHelper {

    @JvmStatic
    fun getStatusBarHeight(activity: Activity?): Int = StatusBarUtils.getStatusBarHeight(activity)

    @JvmStatic
    fun setColor(activity: Activity?, color: Int, alpha: Int) = StatusBarUtils.setStatusBarColor(activity, color, alpha)

    @JvmStatic
    fun setStatusBar(activity: Activity?, color: Int, alpha: Int) = StatusBarUtils.setStatusBarColor(activity, color, alpha)

    @JvmStatic
    fun setStatusBarColor(activity: Activity?, color: Int, alpha: Int) = StatusBarUtils.setStatusBarColor(activity, color, alpha)

    @JvmStatic
    fun setStatusBarColor(activity: Activity?, red: Int, green: Int, blue: Int, alpha: Int) =
        StatusBarUtils.setStatusBarColor(activity, red, green, blue, alpha)

    @JvmStatic
    fun setLightMode(activity: Activity?, light: Boolean) = StatusBarUtils.setLightStatusBar(activity, light)

    @JvmStatic
    fun setStatusBarLightMode(activity: Activity?, light: Boolean) = StatusBarUtils.setLightStatusBar(activity, light)

    @JvmStatic
    fun setTranslucent(activity: Activity?) = StatusBarUtils.setTransparent(activity)

    @JvmStatic
    fun setTransparentStatusBar(activity: Activity?) = StatusBarUtils.setTransparent(activity)
}
