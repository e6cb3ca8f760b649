package app.common2

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

/**
 * 状态栏：高度、颜色、透明与深色文字
 */
object StatusBarUtils {

    @JvmStatic
    fun getStatusBarHeight(activity: Activity?): Int {
        val res = (activity ?: return 0).resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    /** 状态栏颜色；alpha 为 0..255 的遮罩透明度（0 为不加遮罩） */
    @JvmStatic
    fun setStatusBarColor(activity: Activity?, color: Int, alpha: Int) {
        val window = activity?.window ?: return
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = blend(color, alpha)
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity?, red: Int, green: Int, blue: Int, alpha: Int) =
        setStatusBarColor(activity, Color.argb(alpha, red, green, blue), 0)

    @JvmStatic
    fun setColor(activity: Activity?, color: Int, alpha: Int) = setStatusBarColor(activity, color, alpha)

    /** 内容延伸到状态栏下，状态栏透明 */
    @JvmStatic
    fun setTransparent(activity: Activity?) {
        val window = activity?.window ?: return
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val decor = window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun setStatusBarTransparent(activity: Activity?, color: Int, alpha: Int) = setTransparent(activity)

    /** light 为 true 时状态栏文字为深色 */
    @JvmStatic
    fun setLightStatusBar(activity: Activity?, light: Boolean) {
        val decor = activity?.window?.decorView ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decor.systemUiVisibility = if (light) {
                decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }

    @JvmStatic
    fun setDarkText(activity: Activity?, dark: Boolean) = setLightStatusBar(activity, dark)

    @JvmStatic
    fun setLightMode(activity: Activity?, light: Boolean) = setLightStatusBar(activity, light)

    private fun blend(color: Int, alpha: Int): Int {
        if (alpha <= 0) return color
        val a = 1 - alpha / 255f
        val r = (Color.red(color) * a + 0.5).toInt()
        val g = (Color.green(color) * a + 0.5).toInt()
        val b = (Color.blue(color) * a + 0.5).toInt()
        return Color.argb(255, r, g, b)
    }
}
