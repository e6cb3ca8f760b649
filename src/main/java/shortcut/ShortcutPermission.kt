package shortcut

import android.content.Context
import androidx.core.content.pm.ShortcutManagerCompat

/**
 * Whether this app may put shortcuts on the home screen: 0 granted, -1 denied, 2 unknown (the
 * launcher decides when asked).
 */
object ShortcutPermission {
    const val PERMISSION_GRANTED = 0
    const val PERMISSION_DENIED = -1
    const val PERMISSION_UNKNOWN = 2

    /** Granted when the home screen takes pin requests; otherwise it cannot be told beforehand. */
    @JvmStatic
    fun check(context: Context): Int =
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) PERMISSION_GRANTED else PERMISSION_UNKNOWN
}
