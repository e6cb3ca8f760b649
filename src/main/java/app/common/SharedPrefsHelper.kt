package app.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.torvenix.pellanix.basecommons.base.BaseApplication
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * SharedPreferences 读写及简单文本文件读写工具
 */
@Suppress("unused")
@SuppressLint("StaticFieldLeak")
object SharedPrefsHelper {
    //原始数据保存
    const val RAW_DATA_FILE = "DATA_RAW"
    /**
     * Name of the preferences file that putErrorString and removeErrorKey write to; it is opened
     * through getPreferences like the common file.
     */
    const val ERROR_FILE = "ERROR"
    /**
     * Every preferences lookup here except saveBoolean, getBooleanFromFile, getPrefsFromContext
     * and saveString goes through this context. While it is null, the getters return null, false
     * or their default, and the putters return false.
     */
    var appContext: Context? = BaseApplication.getAppInstance()

    //共有存储类
    const val COMMON_FILE = "SYVIMEXCommon"

    //广告连接
    const val AD_URL_KEY = "ad_url"

    //永久id key
    const val ID_KEY = "id_key"

    //android id key
    const val ANDROID_ID_KEY = "androidId"

    //mac key
    const val MAC_KEY = "mac"

    /**
     * Opens RAW_DATA_FILE straight from appContext with MODE_PRIVATE instead of through
     * getPreferences. commit() writes synchronously and its result is returned, or false when
     * there is no context.
     */
    fun putRawData(paramString: String?, value: String?): Boolean {
        val preferences: SharedPreferences? = appContext?.getSharedPreferences(RAW_DATA_FILE, Context.MODE_PRIVATE)
        val editor = preferences?.edit()
        if (null != editor) {
            editor.putString(paramString, value)
        }
        return editor?.commit() ?: false
    }

    /**
     * Central lookup for the error, common and list helpers. The name goes straight to
     * getSharedPreferences, so each distinct name is its own file, and a null appContext gives
     * null.
     */
    fun getPreferences(paramString: String?): SharedPreferences? {
        return appContext?.getSharedPreferences(paramString, Context.MODE_MULTI_PROCESS)
    }

    fun putErrorString(paramString: String?, value: String?): Boolean {
        val preferences = getPreferences(ERROR_FILE)
        val editor = preferences?.edit()
        if (null != editor) {
            editor.putString(paramString, value)
        }
        return commitEditor(editor)
    }

    fun removeErrorKey(paramString: String?) {
        val preferences = getPreferences(ERROR_FILE)
        val editor = preferences?.edit()
        if (null != editor) {
            editor.remove(paramString)
        }
        commitEditor(editor)
    }

    //common作为全局存储
    @Deprecated("")
    fun clearCommon() {
        // Obtains an editor, clears it and commits it.
        commitEditor(getPreferences("SYVIMEXCommon")?.edit()?.clear())
    }

    /**
     * Returns false both when there is no editor and when commit() throws. The exception is
     * swallowed, so callers see a missing context, a thrown error and a failed write as the same
     * false.
     */
    private fun commitEditor(editor: SharedPreferences.Editor?): Boolean {
        var z = false
        if (editor != null) {
            try {
                z = editor.commit()
            } catch (localException: Exception) {
            }
        }
        return z
    }

    fun putCommonString(paramString: String?, value: String?): Boolean {
        val preferences = getPreferences(COMMON_FILE)
        val editor = preferences?.edit()
        if (null != editor) {
            editor.putString(paramString, value)
        }
        return commitEditor(editor)
    }

    @JvmStatic
    fun removeCommonKey(paramString: String?) {
        val preferences = getPreferences(COMMON_FILE)
        val editor = preferences?.edit()
        if (null != editor) {
            editor.remove(paramString)
        }
        commitEditor(editor)
    }

    /**
     * Always yields a non-null string: a missing key, a null context or any exception during the
     * read all end in the empty default.
     */
    @JvmStatic
    fun getStringOrEmpty(paramString: String?): String {
        var openKey: String? = ""
        try {
            openKey = getCommonString(paramString, "")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return openKey ?: ""
    }

    fun getCommonString(paramString: String?, defaultValue: String?): String? {
        // The caller's default covers two cases, a missing context here and a missing key in
        // getString below.
        val preferences = getPreferences(COMMON_FILE) ?: return defaultValue
        return preferences.getString(paramString, defaultValue)
    }

    fun putCommonLong(paramString: String?, value: Long): Boolean {
        val preferences = getPreferences(COMMON_FILE)
        val editor: SharedPreferences.Editor? = preferences?.edit()
        if (null != editor) {
            editor.putLong(paramString, value)
        }
        return commitEditor(editor)
    }

    /**
     * Example: a key never written gives -1L. The result is null only when there are no
     * preferences at all.
     */
    @JvmStatic
    fun getCommonLong(paramString: String): Long? {
        return getCommonLongOrDefault(paramString, -1L)
    }

    @JvmStatic
    fun getCommonLongOrDefault(paramString: String?, def: Long): Long? {
        val preferences = getPreferences(COMMON_FILE)
        // SharedPreferences throws ClassCastException if the key holds a value of another type.
        // Nothing here catches it, unlike getStringOrEmpty.
        return preferences?.getLong(paramString, def)
    }

    fun putCommonInt(paramString: String?, value: Int): Boolean {
        val preferences = getPreferences(COMMON_FILE)
        val editor: SharedPreferences.Editor? = preferences?.edit()
        if (null != editor) {
            editor.putInt(paramString, value)
        }
        return commitEditor(editor)
    }

    /**
     * Same pattern as getCommonLong: a missing key gives -1, and no context gives null.
     */
    @JvmStatic
    fun getCommonInt(paramString: String): Int? {
        return getCommonIntOrDefault(paramString, -1)
    }

    private fun getCommonIntOrDefault(paramString: String?, def: Int): Int? {
        val preferences = getPreferences(COMMON_FILE)
        return preferences?.getInt(paramString, def)
    }

    fun putCommonFloat(paramString: String?, value: Float): Boolean {
        val preferences = getPreferences(COMMON_FILE)
        val editor: SharedPreferences.Editor? = preferences?.edit()
        if (null != editor) {
            editor.putFloat(paramString, value)
        }
        return commitEditor(editor)
    }

    /**
     * A missing key gives -1f, and no context gives null.
     */
    fun getCommonFloat(paramString: String): Float? {
        return getCommonFloatOrDefault(paramString, -1f)
    }

    fun getCommonFloatOrDefault(paramString: String?, def: Float): Float? {
        val preferences = getPreferences(COMMON_FILE)
        return preferences?.getFloat(paramString, def)
    }

    @JvmStatic
    fun putCommonBoolean(paramString: String?, value: Boolean): Boolean {
        val preferences = getPreferences(COMMON_FILE)
        val editor: SharedPreferences.Editor? = preferences?.edit()
        if (null != editor) {
            editor.putBoolean(paramString, value)
        }
        return commitEditor(editor)
    }

    @JvmStatic
    fun getCommonBoolean(paramString: String?): Boolean {
        // A null key is replaced before lookup, so the private helper never receives null from
        // this path.
        return getBooleanOrDefault(paramString ?: "", false)
    }

    private fun getBooleanOrDefault(paramString: String?, def: Boolean): Boolean {
        val preferences = getPreferences(COMMON_FILE)
        // The && short-circuits, so with no preferences the answer is false. The default def is
        // consulted only when the file exists but lacks the key.
        return preferences != null && preferences.getBoolean(paramString, def)
    }

    /**
     * Reads the key from COMMON_FILE via getPreferences, the same as getBooleanOrDefault. It
     * returns false whenever no preferences are available, even if def is true.
     */
    fun readBoolean(context: Context?, paramString: String?, def: Boolean): Boolean {
        val preferences = getPreferences(COMMON_FILE)
        return preferences != null && preferences.getBoolean(paramString, def)
    }

    @JvmStatic
    fun saveBoolean(context: Context, file: String?, paramString: String?, value: Boolean) {
        // Uses the supplied context and file name with MODE_PRIVATE, independent of appContext.
        // The boolean result of commit() is dropped.
        val edit = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit()
        edit.putBoolean(paramString, value)
        edit.commit()
    }

    @JvmStatic
    fun getBooleanFromFile(context: Context, file: String?, paramString: String?): Boolean {
        // Pairs with saveBoolean on the same file name, and a key never saved reads as false.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(paramString, false)
    }

    @JvmStatic
    fun getPrefsFromContext(context: Context?, file: String?): SharedPreferences? {
        return context?.getSharedPreferences(file, Context.MODE_PRIVATE)
    }

    fun saveString(context: Context, file: String?, paramString: String?, value: String?) {
        // Same shape as saveBoolean, writing a string into the named private file and ignoring the
        // commit result.
        val edit = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit()
        edit.putString(paramString, value)
        edit.commit()
    }

    /**
     * Sizes the buffer from available() and fills it with one read, then decodes with Kotlin's
     * default UTF-8. Any exception, such as a missing file, leaves the result as the empty string.
     */
    fun readTextFile(paramString: String?): String {
        var localObject: ByteArray? = null
        var str = ""
        try {
            val `in` = FileInputStream(File(paramString))
            localObject = ByteArray(`in`.available())
            `in`.read(localObject)
            str = String(localObject)
            `in`.close()
        } catch (localException: Exception) {
            localException.printStackTrace()
        }
        return str
    }

    /**
     * The second argument is the file path. FileOutputStream without append truncates an existing
     * file, and every exception is dropped, so a failed write is invisible to the caller.
     */
    fun writeTextFile(values: String, paramString2: String?) {
        try {
            val localByteArray = values.toByteArray()
            val output = FileOutputStream(paramString2)
            output.write(localByteArray, 0, localByteArray.size)
            output.flush()
            output.close()
        } catch (localException: Exception) {
        }
    }

    /**
     * Stores the list as a count under lengthKey plus one entry per element keyed paramName+index.
     * Example: paramName "item" and list [a, b] give lengthKey=2, item0=a, item1=b. Entries left
     * from a longer earlier list stay in the file but are never read, because getStringList stops
     * at the stored count.
     */
    fun putStringList(commonFile: String?, lengthKey: String?, paramName: String, list: MutableList<String?>): Boolean {
        val preferences = getPreferences(commonFile)
        val edit = preferences?.edit()
        edit?.putInt(lengthKey, list.size)
        var i = 0
        val count = list.size
        while (i < count) {
            // A null element is written through putString with null, which SharedPreferences
            // treats as removing that key, so it reads back as null.
            edit?.putString(paramName + i, list[i])
            i++
        }
        edit?.apply()
        // The returned value comes from commitEditor, so it is false when there is no context.
        return commitEditor(edit)
    }

    @JvmStatic
    fun getStringList(commonFile: String?, lengthKey: String?, paramName: String): MutableList<String?> {
        val preferences = getPreferences(commonFile)
        val result: MutableList<String?> = ArrayList()
        val length = preferences?.getInt(lengthKey, 0) ?: 0
        var i = 0
        while (i < length) {
            result.add(preferences?.getString(paramName + i, null))
            i++
        }
        return result
    }


    // ---- 调用方使用的其它名字，都存在公共文件中 ----

    @JvmStatic
    fun putString(key: String?, value: String?): Boolean = putCommonString(key, value)

    /**
     * These aliases read and write only COMMON_FILE, sharing its defaults and null rules.
     */
    @JvmStatic
    fun getString(key: String?, defaultValue: String?): String? = getCommonString(key, defaultValue)

    @JvmStatic
    fun stringOrEmpty(key: String?): String = getStringOrEmpty(key)

    @JvmStatic
    fun putBoolean(key: String?, value: Boolean): Boolean = putCommonBoolean(key, value)

    @JvmStatic
    fun getBoolean(key: String?): Boolean = getCommonBoolean(key)

    /**
     * Delegates to getCommonInt, so a missing key is -1, not null.
     */
    @JvmStatic
    fun getInteger(key: String): Int? = getCommonInt(key)

    @JvmStatic
    fun put(key: String?, value: Long): Boolean = putCommonLong(key, value)

    /**
     * A missing key is -1L, and null means no preferences were available.
     */
    @JvmStatic
    fun get(key: String): Long? = getCommonLong(key)

    @JvmStatic
    fun removeKey(key: String?) = removeCommonKey(key)
}
