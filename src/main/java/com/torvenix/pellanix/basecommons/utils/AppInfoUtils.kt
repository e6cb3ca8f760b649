package com.torvenix.pellanix.basecommons.utils

import android.content.Context
import app.common.ChannelUtils

/**
 * The app's own identity: name, package, version and the channel it was published through.
 */
object AppInfoUtils {

    @JvmStatic
    fun getAppName(context: Context?): String {
        if (context == null) return ""
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }

    @JvmStatic
    fun getPackageName(context: Context?): String = context?.packageName ?: ""

    @JvmStatic
    fun getVersionCode(context: Context): Int = ChannelUtils.getVersionCode(context)

    @JvmStatic
    fun getChannel(context: Context?): String? = ChannelUtils.getChannel(context)

    /**
     * The statistics number is the final channel code sent with every request.
     */
    @JvmStatic
    fun getStatisticsNo(context: Context?): String = ChannelUtils.getChannelCodeFinal(context)
}
