package permission

import android.app.Activity
import android.content.Context
import com.hjq.permissions.XXPermissions

/** Permission checks, handed on to XXPermissions. */
class PermissionUtils private constructor() {

    companion object {

        /** Whether every one of the permissions is granted. */
        @JvmStatic
        fun hasPermissions(context: Context, vararg permissions: String): Boolean =
            XXPermissions.isGranted(context, *permissions)

        /** Whether every one of the permissions is granted. */
        @JvmStatic
        fun isGranted(context: Context, vararg permissions: String): Boolean =
            XXPermissions.isGranted(context, *permissions)

        /** Asks the activity for the permissions; the result is not reported back. */
        @JvmStatic
        fun requestPermission(activity: Activity?, vararg permissions: String) {
            activity ?: return
            XXPermissions.with(activity).permission(*permissions).request { _, _ -> }
        }
    }
}
