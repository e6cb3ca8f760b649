package com.torvenix.pellanix.ui.utils

import android.content.Context
import android.provider.Settings

/**
 * 设备 ANDROID_ID
 */
object AndroidIdUtils {

    /**
     * 读不到（没有 context 或系统未给出）时为空串
     */
    @JvmStatic
    fun getAndroidId(context: Context?): String {
        if (context == null) return ""
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }
}
