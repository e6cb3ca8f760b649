package permission

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.hjq.permissions.OnPermissionCallback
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

        /** A request for the fragment's activity: [Request.r] names the permissions, [Request.t] asks for them. */
        @JvmStatic
        fun c0(fragment: Fragment): Request = Request(fragment)

        @JvmStatic
        fun from(fragment: Fragment): Request = Request(fragment)
    }

    /** Asks for the permissions and calls back once the request has ended, granted or not. */
    class Request(private val fragment: Fragment) {
        private var permissions: Array<out String> = emptyArray()

        fun r(vararg permissions: String): Request {
            this.permissions = permissions
            return this
        }

        fun request(vararg permissions: String): Request = r(*permissions)

        /** Asks for the permissions and hands the result to [callback] as XXPermissions reports it. */
        fun callback(callback: OnPermissionCallback) {
            val activity = fragment.activity ?: return
            XXPermissions.with(activity).permission(*permissions).request(callback)
        }

        fun t(callback: (List<String>, Boolean) -> Unit) {
            val activity = fragment.activity ?: return
            XXPermissions.with(activity).permission(*permissions).request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) = callback(permissions, all)

                override fun onDenied(permissions: List<String>, never: Boolean) = callback(permissions, false)
            })
        }
    }
}
