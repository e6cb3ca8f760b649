package com.torvenix.pellanix.basecommons.utils

import android.content.Context
import android.content.SharedPreferences
import com.torvenix.pellanix.basecommons.base.BaseApplication

/**
 * Values kept in shared preferences: plain keys in "sp_utils", the web pages' key/value data in
 * "sp_h5_data", and a list of strings in a file of its own (its size under one key, the items
 * under another key suffixed 0, 1, ...).
 */
object SpUtils {

    @JvmField
    val instance: SpUtils = this

    private fun prefs(name: String = "sp_utils"): SharedPreferences =
        BaseApplication.appInstance.getSharedPreferences(name, Context.MODE_PRIVATE)

    @JvmStatic
    fun getBoolean(key: String): Boolean = prefs().getBoolean(key, false)

    @JvmStatic
    fun getLong(key: String): Long = prefs().getLong(key, 0L)

    @JvmStatic
    fun putLong(key: String, value: Long) {
        prefs().edit().putLong(key, value).apply()
    }

    @JvmStatic
    fun getH5SpData(key: String?): String = prefs("sp_h5_data").getString(key, "") ?: ""

    @JvmStatic
    fun putH5SpData(key: String?, value: String?) {
        prefs("sp_h5_data").edit().putString(key, value).apply()
    }

    @JvmStatic
    fun removeH5SpData(key: String?) {
        prefs("sp_h5_data").edit().remove(key).apply()
    }

    @JvmStatic
    fun getStringList(name: String, sizeKey: String, itemKey: String): MutableList<String> {
        val sp = prefs(name)
        val size = sp.getInt(sizeKey, 0)
        val list = ArrayList<String>(size)
        for (i in 0 until size) {
            sp.getString(itemKey + i, null)?.let { list.add(it) }
        }
        return list
    }

    @JvmStatic
    fun putStringList(name: String, sizeKey: String, itemKey: String, list: List<String>?) {
        val editor = prefs(name).edit().clear()
        val items = list ?: emptyList()
        editor.putInt(sizeKey, items.size)
        items.forEachIndexed { i, item -> editor.putString(itemKey + i, item) }
        editor.apply()
    }

    /** Removes the whole list file [name]. */
    @JvmStatic
    fun remove(name: String) {
        prefs(name).edit().clear().apply()
    }
}
