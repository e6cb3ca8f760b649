/*
 * Checks a list of runtime permissions and, if any is missing, starts an intermediate request
 * activity with the whole list. The success and failure callbacks are stored in the shared
 * successAction and failedAction fields. This replaces the no-op defaults or any earlier pair, so
 * only the latest request's callbacks are kept.
 */
package app.upload2

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import com.torvenix.zalroren.utils.appup.MiddlePermissionRequestActivity

object PermissionRequester {
    var successAction: () -> Unit = NoOpSuccessAction

    var failedAction: () -> Unit = NoOpFailureAction

    object NoOpSuccessAction : () -> Unit {
        private fun noOp() {}
        override fun invoke() = noOp()
    }

    object NoOpFailureAction : () -> Unit {
        private fun noOp() {}
        override fun invoke() = noOp()
    }

    val requestPermission: (Array<String>, () -> Unit, () -> Unit, Activity) -> Boolean =
        RequestPermissionFunction

    private object RequestPermissionFunction :
        (Array<String>, () -> Unit, () -> Unit, Activity) -> Boolean {
        // Returns true when every permission is already granted; otherwise opens the request screen
        override fun invoke(
            permissions: Array<String>,
            success: () -> Unit,
            failure: () -> Unit,
            activity: Activity
        ): Boolean {
            var needsRequest = false
            try {
                // Below API 23 the loop is skipped, so the call returns true.
                if (Build.VERSION.SDK_INT >= 23) {
                    for (permission in permissions) {
                        // MANAGE_EXTERNAL_STORAGE is never passed to checkSelfPermission; its
                        // presence alone starts the request screen.
                        val isStorageManage = permission == Manifest.permission.MANAGE_EXTERNAL_STORAGE
                        if (!isStorageManage &&
                            activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
                        ) {
                            continue
                        }
                        successAction = success
                        failedAction = failure
                        activity.startActivity(
                            Intent(activity, MiddlePermissionRequestActivity::class.java)
                                .putExtra("zfork.com_permission", permissions)
                        )
                        needsRequest = true
                        break
                    }
                }
                // Inverts the flag so true means no request was launched: all granted gives false
                // to true, a launched request gives true to false.
                needsRequest = !needsRequest
            } catch (e: Exception) {
                e.printStackTrace()
                // If an exception is thrown, the failure callback runs at once and false is
                // returned.
                failure.invoke()
            }
            return needsRequest
        }
    }
}
