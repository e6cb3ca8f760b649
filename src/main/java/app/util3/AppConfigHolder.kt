package app.util3

import android.content.Context
import com.torvenix.pellanix.basecommons.base.BaseApplication
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * 以目录为单位的键值缓存：每个键一个文件，可存字符串或可序列化对象，可带有效期（秒）。
 * 应用内默认目录为 cacheDir/ACache；也可直接打开某个目录（如记录 appId 的目录）。
 */
class AppConfigHolder private constructor(private val dir: File) {

    companion object {
        private const val DEFAULT_DIR = "ACache"
        private val instances = HashMap<String, AppConfigHolder>()

        @JvmStatic
        fun get(dir: File): AppConfigHolder = synchronized(instances) {
            instances.getOrPut(dir.absolutePath) { AppConfigHolder(dir) }
        }

        @JvmStatic
        fun get(context: Context?): AppConfigHolder {
            val ctx = context ?: BaseApplication.baseApplication
            return get(File(ctx.cacheDir, DEFAULT_DIR))
        }

        @JvmStatic
        fun getInstance(context: Context?): AppConfigHolder = get(context)

        @JvmStatic
        fun getPrefs(context: Context?): AppConfigHolder = get(context)

        @JvmStatic
        fun getPreferenceEditor(context: Context?): AppConfigHolder = get(context)

        @JvmStatic
        fun getEditor(context: Context?): AppConfigHolder = get(context)

        @JvmStatic
        fun editor(context: Context?): AppConfigHolder = get(context)

        @JvmStatic
        fun edit(context: Context?): AppConfigHolder = get(context)

        @JvmStatic
        fun forContext(context: Context?): AppConfigHolder = get(context)

        @JvmStatic
        fun getConfig(context: Context?): AppConfigHolder = get(context)

        @JvmStatic
        fun getHolder(context: Context?): AppConfigHolder = get(context)

        @JvmStatic
        fun open(dir: File): AppConfigHolder = get(dir)

        @JvmStatic
        fun fromFile(dir: File): AppConfigHolder = get(dir)

        @JvmStatic
        fun loadFrom(dir: File): AppConfigHolder = get(dir)

        /** AppConfigHolder.editor.open(context) */
        @JvmField
        val editor: Opener = Opener()

        /** AppConfigHolder.parser.open(dir) */
        @JvmField
        val parser: Opener = Opener()

        @JvmStatic
        fun isNetworkConnected(): Boolean = NetworkUtils.isNetworkConnected()
    }

    /** 打开缓存：按 context 取应用缓存，按目录取该目录 */
    class Opener {
        fun open(context: Context?): AppConfigHolder = get(context)

        fun open(dir: File): AppConfigHolder = get(dir)
    }

    /** AppConfigHolder.PreferenceEditor.getEditor(context) */
    class PreferenceEditor {
        companion object {
            @JvmStatic
            fun getEditor(context: Context?): AppConfigHolder = get(context)

            @JvmStatic
            fun get(context: Context?): AppConfigHolder = AppConfigHolder.get(context)
        }
    }

    private fun fileOf(key: String, obj: Boolean): File {
        if (!dir.exists()) dir.mkdirs()
        return File(dir, key.hashCode().toString() + if (obj) ".obj" else "")
    }

    // 有效期：以 "<写入时间秒>-<有效秒数> " 开头
    private fun withExpiry(data: ByteArray, saveTime: Int): ByteArray {
        if (saveTime <= 0) return data
        val head = "${System.currentTimeMillis() / 1000}-$saveTime ".toByteArray()
        return head + data
    }

    private fun readData(file: File): ByteArray? {
        if (!file.exists()) return null
        val bytes = try {
            file.readBytes()
        } catch (e: Exception) {
            return null
        }
        val space = bytes.indexOf(' '.code.toByte())
        if (space in 1..40) {
            val head = String(bytes, 0, space)
            val parts = head.split("-")
            val saved = parts.getOrNull(0)?.toLongOrNull()
            val time = parts.getOrNull(1)?.toLongOrNull()
            if (parts.size == 2 && saved != null && time != null) {
                if (System.currentTimeMillis() / 1000 > saved + time) {
                    file.delete()
                    return null
                }
                return bytes.copyOfRange(space + 1, bytes.size)
            }
        }
        return bytes
    }

    // ---------------- 写 ----------------

    fun put(key: String, value: String?) = put(key, value, -1)

    fun put(key: String, value: String?, saveTime: Int) {
        if (value == null) {
            remove(key)
            return
        }
        fileOf(key, true).delete()
        fileOf(key, false).writeBytes(withExpiry(value.toByteArray(), saveTime))
    }

    fun put(key: String, value: Serializable?) = put(key, value, -1)

    fun put(key: String, value: Serializable?, saveTime: Int) {
        if (value == null) {
            remove(key)
            return
        }
        if (value is String) {
            put(key, value, saveTime)
            return
        }
        val out = ByteArrayOutputStream()
        ObjectOutputStream(out).use { it.writeObject(value) }
        fileOf(key, false).delete()
        fileOf(key, true).writeBytes(withExpiry(out.toByteArray(), saveTime))
    }

    fun putString(key: String, value: String?) = put(key, value, -1)

    fun setString(key: String, value: String?) = put(key, value, -1)

    fun putString(key: String, value: String?, saveTime: Int) = put(key, value, saveTime)

    fun putExpiring(key: String, value: String?, saveTime: Int) = put(key, value, saveTime)

    fun putWithExpiry(key: String, value: String?, saveTime: Int) = put(key, value, saveTime)

    fun putValue(key: String, value: Serializable?) = put(key, value, -1)

    fun save(key: String, value: String?) = put(key, value, -1)

    fun saveObject(key: String, value: Serializable?) = put(key, value, -1)

    // ---------------- 读 ----------------

    fun getAsString(key: String): String? = readData(fileOf(key, false))?.let { String(it) }

    fun getString(key: String): String? = getAsString(key)

    fun getStringValue(key: String): String? = getAsString(key)

    fun getValue(key: String): String? = getAsString(key)

    fun getAppId(key: String): String? = getAsString(key)

    fun read(key: String): String? = getAsString(key)

    /** Java 调用方 get(key) 取字符串 */
    @JvmName("get")
    fun getStringForJava(key: String): String? = getAsString(key)

    fun getAsObject(key: String): Any? {
        val data = readData(fileOf(key, true)) ?: return null
        return try {
            ObjectInputStream(ByteArrayInputStream(data)).use { it.readObject() }
        } catch (e: Exception) {
            null
        }
    }

    fun getObject(key: String): Any? = getAsObject(key)

    /** 取对象，没有则取字符串 */
    @JvmName("getObjectValue")
    fun get(key: String): Any? = getAsObject(key) ?: getAsString(key)

    /** 目录下所有字符串值 */
    fun readAll(dir: File = this.dir): List<String> {
        val files = dir.listFiles() ?: return emptyList()
        return files.filter { it.isFile && !it.name.endsWith(".obj") }
            .mapNotNull { f -> readData(f)?.let { String(it) } }
    }

    // ---------------- 删 ----------------

    fun remove(key: String): Boolean {
        val a = fileOf(key, false).delete()
        val b = fileOf(key, true).delete()
        return a || b
    }

    fun removeValue(key: String): Boolean = remove(key)

    fun clear() {
        dir.listFiles()?.forEach { it.delete() }
    }
}
