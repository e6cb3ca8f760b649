package app.helper

import android.content.Context
import app.listener.PermissionInfoListener

/**
 * Held by a login screen (password, code, one-key, register by name) from the start of saving the new
 * account until its login events are posted; [complete] ends that step and lets go of the screen and
 * its permission-info listener. No permission request runs here: the app's API names none for it.
 */
class LoginCompleteHelper(private var context: Context?, private var listener: PermissionInfoListener?) {

    fun complete() {
        context = null
        listener = null
    }
}
