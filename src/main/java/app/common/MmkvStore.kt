/*
 * Wraps one multi-process default MMKV instance in a singleton so callers read and write typed
 * values by key. Reads pass a type-specific default, so a missing key gives an empty string, false
 * or zero. Writes pick an MMKV encode overload by the value's runtime type. Every call goes
 * through the nullable storage field, so nothing is stored while it is null.
 */
package app.common

import android.os.Parcelable
import com.tencent.mmkv.MMKV

object MmkvStore {

    /** Java / Kotlin 调用方写作 MmkvStore.instance */
    @JvmField
    val instance: MmkvStore = this

    /**
     * A second alias for the same object as instance.
     */
    @JvmField
    val MODULE_BASE_LIB_COMMONS_MMKVSTORE_INSTANCE: MmkvStore = this

    /**
     * While this is null, getString returns "", getBoolean returns false, the other getters return
     * null, and writes do nothing.
     */
    var storage: MMKV? = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)

    fun getString(key: String): String {
        return storage?.decodeString(key, "") ?: ""
    }

    fun getBoolean(key: String): Boolean {
        return storage?.decodeBool(key, false) ?: false
    }

    fun getInt(key: String): Int? {
        return storage?.decodeInt(key, 0)
    }

    fun getLong(key: String): Long? {
        return storage?.decodeLong(key, 0)
    }

    fun getFloat(key: String): Float? {
        return storage?.decodeFloat(key, 0f)
    }
    fun getDouble(key: String): Double? {
        return storage?.decodeDouble(key, 0.0)
    }

    fun getStringSet(key: String): MutableSet<String>? {
        return storage?.decodeStringSet(key, emptySet())
    }

    fun getBytes(key: String): ByteArray? {
        return storage?.decodeBytes(key)
    }

    fun <T : Parcelable> getParcelable(key: String, tClass: Class<T>): T? {
        return storage?.decodeParcelable(key, tClass)
    }

    /**
     * Any other type, including null, a Set or a Parcelable, is dropped without error.
     */
    fun put(key: String, value: Any?) {
        when (value) {
            is String -> {
                storage?.encode(key, value)
            }
            is Boolean -> {
                storage?.encode(key, value)
            }
            is Int -> {
                storage?.encode(key, value)
            }
            is Float -> {
                storage?.encode(key, value)
            }
            is Long -> {
                storage?.encode(key, value)
            }
            is Double -> {
                storage?.encode(key, value)
            }
            is ByteArray -> {
                storage?.encode(key, value)
            }
        }
    }

    fun putStringSet(key: String, stringSet: Set<String>?) {
        // A null set leaves the stored value in place; call remove to delete the key.
        val set = stringSet ?: return

        storage?.encode(key, set)
    }

    fun <T : Parcelable> putParcelable(key: String, parcelable: T?) {
        val p = parcelable ?: return
        storage?.encode(key, p)
    }

    fun remove(key: String) {
        storage?.removeValueForKey(key)
    }

    fun clear() {
        storage?.clearAll()
    }

    fun get(key: String): String = getString(key)

    fun putInt(key: String, value: Int) = put(key, value)
}
