package androidx.exifinterface.media

import android.util.Log

/** The app's debug-log helper: appends a value to a message and logs it under a tag. */
object h_2 {

    @JvmStatic
    fun a(message: StringBuilder, value: Any?, tag: String) {
        Log.d(tag, message.append(value).toString())
    }
}
