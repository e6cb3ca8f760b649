package bh

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * A permission request (XXPermissions under the app's short name): [p] or [r] name the
 * permissions, [c] explains them on screen while the system asks, [t] asks and reports the answer.
 */
class d1_2(private val context: Context) {

    /** Shows why the permissions are asked while the request is out. */
    interface Interceptor {
        fun onAsk(activity: Activity, permissions: List<String>)
        fun onAnswered(activity: Activity)
    }

    private val permissions = ArrayList<String>()

    var c: Interceptor? = null

    fun p(permission: String): d1_2 {
        permissions.add(permission)
        return this
    }

    fun r(vararg permission: String): d1_2 {
        permissions.addAll(permission)
        return this
    }

    fun t(callback: OnPermissionCallback) {
        val activity = findActivity(context)
        val interceptor = c
        if (activity != null) interceptor?.onAsk(activity, permissions)
        XXPermissions.with(context).permission(*permissions.toTypedArray()).request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, all: Boolean) {
                if (activity != null) interceptor?.onAnswered(activity)
                callback.onGranted(permissions, all)
            }

            override fun onDenied(permissions: List<String>, never: Boolean) {
                if (activity != null) interceptor?.onAnswered(activity)
                callback.onDenied(permissions, never)
            }
        })
    }

    companion object {

        /** A request asked from the fragment's activity. */
        @JvmStatic
        fun c0(fragment: Fragment): d1_2 = d1_2(fragment.requireActivity())

        /** Opens the system screen where the user grants the permissions by hand. */
        @JvmStatic
        fun O(context: Context, permissions: List<String>) {
            val intent = if (permissions.contains(MANAGE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + context.packageName))
            } else {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
            }
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** Opens the system screen where the user grants the permission by hand. */
        @JvmStatic
        fun C(activity: Activity, permission: String) = O(activity, listOf(permission))

        private const val MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE"

        private fun findActivity(context: Context): Activity? {
            var c: Context? = context
            while (c is ContextWrapper) {
                if (c is Activity) return c
                c = c.baseContext
            }
            return null
        }
    }
}
