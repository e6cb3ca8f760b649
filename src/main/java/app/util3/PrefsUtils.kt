/*
 * Stores typed values in the private SharedPreferences file named by PREF_NAME. The runtime type
 * of the default or value passed in picks the typed getter or setter. get and put take an explicit
 * Context, while the package-URL helpers use appContext, which setAppContext must fill first. put,
 * clearAll and remove all finish through EditorCommitter, which prefers asynchronous apply and
 * falls back to synchronous commit.
 */
package app.util3

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Suppresses the lint warning about keeping a Context in the static appContext field.
 */
@SuppressLint("StaticFieldLeak")
object PrefsUtils {
    const val PREF_NAME = "share_data"
    /**
     * The single %s receives the user id: cs_id 42 gives userId=42, and a null cs_id gives
     * userId=null.
     */
    const val DETAILS_URL_FORMAT = "bm://app.details?pageCode=details&appId=null&userId=%s"
    @JvmField
    var appContext: Context? = null
    @JvmStatic
    fun getPackUrl(packName: String, cs_id: String?): String {
        val name = if (TextUtils.isEmpty(packName)) "" else packName
        return get(
            appContext, "pck" + name,
            String.format(DETAILS_URL_FORMAT, cs_id)
        ) as String
    }

    /**
     * Writes the same pck key that getPackUrl reads. A null or empty url stores the unformatted
     * DETAILS_URL_FORMAT, which still contains its %s. Nothing is written while appContext is
     * null.
     */
    @JvmStatic
    fun putPackUrl(packName: String?, url: String?) {
        val name = if (TextUtils.isEmpty(packName)) "" else packName
        val value = if (TextUtils.isEmpty(url)) DETAILS_URL_FORMAT else url
        if (value != null) {
            put(appContext, "pck" + name, value)
        }
    }

    fun setAppContext(context: Context?) {
        appContext = context
    }

    /**
     * The type of the default picks the getter, so get(ctx, k, 0) reads an Int and get(ctx, k, 0L)
     * reads a Long. A null context, or a default of another type such as Double, yields null.
     */
    operator fun get(context: Context?, key: String?, defaultObject: Any): Any? {
        val sp: SharedPreferences?
        sp = if (context != null) {
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        } else {
            null
        }
        return if (sp == null) {
            null
        } else when (defaultObject) {
            is String -> {
                sp.getString(key, defaultObject)
            }
            is Int -> {
                sp.getInt(key, defaultObject)
            }
            is Boolean -> {
                sp.getBoolean(key, defaultObject)
            }
            is Float -> {
                sp.getFloat(key, defaultObject)
            }
            is Long -> {
                sp.getLong(key, defaultObject)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Mirrors get for String, Int, Boolean, Float and Long, and stores any other value as its
     * toString. So a Double 1.5 is saved as the string 1.5, and a later get with a Double default
     * returns null. A null context writes nothing.
     */
    fun put(context: Context?, key: String?, `object`: Any) {
        val sp: SharedPreferences? =
            if (context == null) null else context.getSharedPreferences(
                PREF_NAME, Context.MODE_PRIVATE
            )
        var editor: SharedPreferences.Editor? = null
        if (sp != null) {
            editor = sp.edit()
        }
        if (`object` is String) {
            if (editor != null) {
                editor.putString(key, `object`)
            }
        } else if (`object` is Int) {
            if (editor != null) {
                editor.putInt(key, `object`)
            }
        } else if (`object` is Boolean) {
            if (editor != null) {
                editor.putBoolean(key, `object`)
            }
        } else if (`object` is Float) {
            if (editor != null) {
                editor.putFloat(key, `object`)
            }
        } else if (`object` is Long) {
            if (editor != null) {
                editor.putLong(key, `object`)
            }
        } else {
            if (editor != null) {
                editor.putString(key, `object`.toString())
            }
        }
        if (editor != null) {
            EditorCommitter.apply(editor)
        }
    }

    /**
     * Removes every key in PREF_NAME, not only the pck entries.
     */
    fun clearAll(context: Context) {
        val editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
        editor.clear()
        EditorCommitter.apply(editor)
    }

    fun contains2(context: Context, key: String?): Boolean {
        val sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return sp.contains(key)
    }

    fun getAll2(context: Context): Map<String, *> {
        val sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return sp.all
    }

    fun remove(context: Context, key: String?) {
        val sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.remove(key)
        EditorCommitter.apply(editor)
    }

    /**
     * Looks up Editor.apply by reflection once, when this object is first used, and reuses that
     * Method for every later write.
     */
    object EditorCommitter {
        val applyMethod = lookupApplyMethod()

        
        fun lookupApplyMethod(): Method? {
            try {
                return SharedPreferences.Editor::class.java.getMethod("apply")
            } catch (e: NoSuchMethodException) {
            }
            return null
        }

        /**
         * apply queues the write and returns at once. If the method was not found, or the
         * reflective call throws one of the caught exceptions, commit writes synchronously
         * instead.
         */
        fun apply(editor: SharedPreferences.Editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor)
                    return
                }
            } catch (ignored: IllegalArgumentException) {
            } catch (ignored: IllegalAccessException) {
            } catch (ignored: InvocationTargetException) {
            }
            editor.commit()
        }
    }
}
