package app.util

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * 只含一个键值的 Bundle
 */
object BundleUtils {

    @JvmStatic
    fun createBundle(key: String, value: Any?): Bundle {
        val bundle = Bundle()
        when (value) {
            null -> bundle.putString(key, null)
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Float -> bundle.putFloat(key, value)
            is Double -> bundle.putDouble(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is Serializable -> bundle.putSerializable(key, value)
            else -> bundle.putString(key, value.toString())
        }
        return bundle
    }

    @JvmStatic
    fun buildBundle(key: String, value: Any?): Bundle = createBundle(key, value)

    @JvmStatic
    fun bundleOf(key: String, value: Any?): Bundle = createBundle(key, value)

    @JvmStatic
    fun create(key: String, value: Any?): Bundle = createBundle(key, value)

    @JvmStatic
    fun makeBundle(key: String, value: Any?): Bundle = createBundle(key, value)

    @JvmStatic
    fun newBundle(key: String, value: Any?): Bundle = createBundle(key, value)

    @JvmStatic
    fun ofString(key: String, value: Any?): Bundle = createBundle(key, value)
}
