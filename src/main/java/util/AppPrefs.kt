package util

import android.content.Context

/**
 * 应用默认的 SharedPreferences（包名_preferences）
 */
object AppPrefs {

    @JvmStatic
    fun saveString(context: Context?, key: String, value: String?) {
        context ?: return
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
            .edit()
            .putString(key, value)
            .apply()
    }
}
