/*
 * Converts between dp, sp and px using display density, and reads dimension resources, the status
 * bar height and the default display's size. Overloads without a Context take density from
 * BaseApplication's app instance. The Int and dp2px overloads delegate to the Float versions.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import com.torvenix.pellanix.basecommons.base.BaseApplication

/**
 * 屏幕单位转换工具
 */
object DimenUtils {

    /** 调用方写作 DimenUtils.instance */
    @JvmField
    val instance: DimenUtils = this
    /**
     * 把 dp 转成 px
     */
    @JvmStatic
    fun dpToPx(dp: Float): Int {
        val scale = BaseApplication.getAppInstance().resources.displayMetrics.density
        // Adding 0.5 before toInt rounds half up for positive values: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * 把 px 转成 dp
     */
    @JvmStatic
    fun pxToDp(context: Context, px: Int): Int {
        val scale = context.resources.displayMetrics.density
        // 100px at density 3 gives 33.33 + 0.5, which truncates to 33.
        return (px / scale + 0.5f).toInt()
    }

    /**
    * 把 dp 转成 px
    */
    fun dpToPx(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    /**
    * 把 dp 转成 px
    */
    fun dpToPxFromContext(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * 把 dp 转成 px
     */
    fun dpToPxFloat(context: Context, dp: Float): Float {
        val scale = context.resources.displayMetrics.density
        // Keeps the 0.5 offset without truncating, so 10dp at density 3 returns 30.5.
        return (dp * scale + 0.5f)
    }

    fun getDimenPixelSize(resId: Int): Int {
        return BaseApplication.getAppInstance().resources.getDimensionPixelSize(resId)
    }

    fun getStatusBarHeight(context: Context): Int {
        var statusBarHeight = 0
        // Looks up the platform's own status_bar_height dimen by name; getIdentifier returns 0
        // when the dimen is absent, so the height stays 0.
        val resourceId: Int = context.resources.getIdentifier("status_bar_height", "dimen",
            "android"
        )
        if (resourceId > 0) {
            statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
        }
        return statusBarHeight
    }

    fun getScreenHeight(activity: Activity): Int {
        val dm = DisplayMetrics()
        // The height is read from the activity window manager's default display.
        activity.windowManager.defaultDisplay.getMetrics(dm)
        return dm.heightPixels
    }

    fun getScreenWidth(activity: Activity): Int {
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels
    }

    /**
     * 将sp值转换为px值，保证文字大小不变
     */
    fun spToPx(context: Context, spValue: Float): Int {
        // scaledDensity includes the user's font-size setting: 14sp at density 3 with font scale
        // 1.15 gives 14 × 3.45 = 48.3, plus 0.5, which truncates to 48.
        val fontScale = context.resources.displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }

    @JvmStatic
    fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Float = dpToPxFloat(context, dp)

    @JvmStatic
    fun dp2px(context: Context, dp: Int): Float = dpToPxFloat(context, dp.toFloat())

    @JvmStatic
    fun getPixelSize(resId: Int): Int = getDimenPixelSize(resId)
}
