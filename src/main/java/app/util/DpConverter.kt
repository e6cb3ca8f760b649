package app.util

import android.content.Context
import android.content.res.Resources

/**
 * dp 换算为像素（四舍五入）
 */
object DpConverter {

    @JvmStatic
    fun dpToPx(context: Context?, dp: Double): Int {
        val density = (context?.resources ?: Resources.getSystem()).displayMetrics.density
        return (dp * density + 0.5).toInt()
    }

    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Int = dpToPx(context, dp.toDouble())

    @JvmStatic
    fun dpToPx(context: Context?, dp: Int): Int = dpToPx(context, dp.toDouble())

    @JvmStatic
    fun dp2px(context: Context?, dp: Double): Int = dpToPx(context, dp.toDouble())

    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int = dpToPx(context, dp.toDouble())

    @JvmStatic
    fun dp2px(context: Context?, dp: Int): Int = dpToPx(context, dp.toDouble())

    @JvmStatic
    fun dip2px(context: Context?, dp: Double): Int = dpToPx(context, dp.toDouble())

    @JvmStatic
    fun dip2px(context: Context?, dp: Float): Int = dpToPx(context, dp.toDouble())

    @JvmStatic
    fun dip2px(context: Context?, dp: Int): Int = dpToPx(context, dp.toDouble())

    @JvmStatic
    fun toPx(context: Context?, dp: Double): Int = dpToPx(context, dp.toDouble())

    @JvmStatic
    fun toPx(context: Context?, dp: Float): Int = dpToPx(context, dp.toDouble())

    @JvmStatic
    fun toPx(context: Context?, dp: Int): Int = dpToPx(context, dp.toDouble())
}
