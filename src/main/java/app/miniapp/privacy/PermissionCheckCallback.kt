/*
 * Decides from a fetched agreement whether to show the privacy dialog before continuing. A failure
 * or a missing agreement goes straight to onAgree. Otherwise the dialog task is posted to the UI
 * handler, and it reads this callback's activity, app info and start time.
 */
package app.miniapp.privacy

import android.app.Activity

import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo
import com.tencent.qqmini.sdk.launcher.model.UserPrivacyAgreement

import com.tencent.qqmini.sdk.core.manager.ThreadManager

class PermissionCheckCallback(
    val onAgree: () -> Unit,
    val activity: Activity,
    val appInfo: MiniAppInfo,
    val startTime: Long,
) : (Boolean, UserPrivacyAgreement?) -> Unit {
    override fun invoke(success: Boolean, agreement: UserPrivacyAgreement?) {
        if (!success || agreement == null) {
            onAgree()
            return
        }
        val permissionData = agreement.getPermissionData()
        // The last entry of type 1 decides whether the dialog is shown
        val data = permissionData.lastOrNull { it.permission.type == 1 }
        // The dialog appears only if such an entry exists, is not granted and has a valid pop. For
        // example, a granted type-1 entry goes straight to onAgree.
        if (data != null && !data.permission.isGranted && data.pop.valid()) {
            val handler = ThreadManager.getUIHandler()
            handler.post(
                PrivacyDialogTask(
                    callback = this,
                    agreement = agreement,
                    permissionData = data,
                ),
            )
        } else {
            onAgree()
        }
    }
}
