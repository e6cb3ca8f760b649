package com.torvenix.pellanix.basecommons.utils

import android.content.Context

/**
 * The app's label as the launcher shows it.
 */
object IconUtils {

    @JvmStatic
    fun getAppName(context: Context?): String = AppInfoUtils.getAppName(context)
}
