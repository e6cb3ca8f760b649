package app.util3

import android.content.Context
import android.content.SharedPreferences

/**
 * 按名字分开的简单键值存储（如联系方式）；PreferenceStore.getInstance(context) 为应用缓存
 */
class PreferenceStore(context: Context, name: String) {

    private val prefs: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun save(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    /** 未保存过时为 "-1" */
    fun read(key: Int): String = prefs.getString(key.toString(), "-1") ?: "-1"

    fun read(key: String): String = prefs.getString(key, "-1") ?: "-1"

    companion object {
        @JvmStatic
        fun getInstance(context: Context?): AppConfigHolder = AppConfigHolder.get(context)
    }
}
