package app.utils

import android.content.Context
import android.content.res.Resources
import java.util.Locale

/**
 * 屏幕尺寸与计数显示
 */
object ScreenUtils {

    @JvmStatic
    @JvmOverloads
    fun getScreenWidth(context: Context? = null): Int =
        (context?.resources ?: Resources.getSystem()).displayMetrics.widthPixels

    @JvmStatic
    @JvmOverloads
    fun getScreenHeight(context: Context? = null): Int =
        (context?.resources ?: Resources.getSystem()).displayMetrics.heightPixels

    @JvmStatic
    fun dp2px(context: Context?, dp: Int): Int {
        val density = (context?.resources ?: Resources.getSystem()).displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    /** 计数显示：一万以下原样，以上以“w”为单位保留一位小数 */
    @JvmStatic
    fun formatNumber(count: Float): String {
        if (count < 10000) return count.toInt().toString()
        return String.format(Locale.getDefault(), "%.1fw", count / 10000f)
    }

    @JvmStatic
    fun formatNum(count: Float): String = formatNumber(count)

    @JvmStatic
    fun formatCount(count: Float): String = formatNumber(count)
}
