package launcher

import android.content.Context
import shortcut.ShortcutPermission

/** The home screen's shortcut permission state, as ShortcutPermission.check gives it. */
object LauncherState {
    @JvmStatic
    fun getState(context: Context): Int = ShortcutPermission.check(context)
}
