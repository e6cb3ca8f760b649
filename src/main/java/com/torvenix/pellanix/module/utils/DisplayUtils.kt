package com.torvenix.pellanix.module.utils

import android.content.Context
import android.content.res.Resources

/** dp to px conversions and the screen width. */
class DisplayUtils {

    companion object {

        @JvmStatic
        fun dp2px(context: Context, dp: Double): Int =
            (dp * context.resources.displayMetrics.density + 0.5).toInt()

        @JvmStatic
        fun dp2px(context: Context, dp: Int): Int = dp2px(context, dp.toDouble())

        /** With the system density, for callers without a context. */
        @JvmStatic
        fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

        @JvmStatic
        fun dp2px(dp: Int): Int = dp2px(dp.toFloat())

        @JvmStatic
        fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
    }
}
