/*
 * Wraps the private SharedPreferences file named by packageName. A single Editor is created at
 * construction and shared by every write method, and each of those methods commits synchronously
 * before returning.
 */
package app.util3

import android.content.Context
import android.content.SharedPreferences

class PrefsWrapper(context: Context, packageName: String?) {
    val prefs: SharedPreferences
    
    val editor: SharedPreferences.Editor
    fun clear() {
        editor.clear()
        editor.commit()
    }

    /**
     * Reads the key formed from position in decimal, so position 3 reads key 3, and returns the
     * string -1 when that key is absent.
     */
    fun getValue(position: Int): String? {
        return prefs.getString(position.toString(), "-1")
    }
    
    fun putString(key: String?, value: String?) {
        editor.putString(key, value)
        editor.commit()
    }

    fun removeKey(key: String?) {
        editor.remove(key)
        editor.commit()
    }

    init {
        prefs = context.getSharedPreferences(packageName, Context.MODE_PRIVATE)
        editor = prefs.edit()
    }
}
