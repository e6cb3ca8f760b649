package com.torvenix.pellanix.basecommons.utils

import android.content.Context
import android.content.SharedPreferences
import com.torvenix.pellanix.basecommons.base.BaseApplication

/**
 * Flags kept in the app's "preference_utils" shared preferences.
 */
object PreferenceUtils {

    const val KEY_VIP_GUIDE = "key_vip_guide"

    private const val NAME = "preference_utils"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getBoolean(context: Context, key: String): Boolean = prefs(context).getBoolean(key, false)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        prefs(BaseApplication.appInstance).edit().putBoolean(key, value).apply()
    }
}
