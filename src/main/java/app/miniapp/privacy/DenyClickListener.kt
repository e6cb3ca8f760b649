/*
 * Handles the deny button of the privacy dialog. It records a not-granted Permission with the
 * original type and purpose and the current time, sends it with the cooldown time through
 * ChannelProxy when one exists, then continues via onDone and dismisses the dialog.
 */
package app.miniapp.privacy

import android.view.View

import com.tencent.qqmini.sdk.core.proxy.ProxyManager
import com.tencent.qqmini.sdk.launcher.core.proxy.ChannelProxy
import com.tencent.qqmini.sdk.launcher.core.proxy.MiniAppProxy
import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo
import com.tencent.qqmini.sdk.launcher.model.Permission
import com.tencent.qqmini.sdk.launcher.model.PermissionData

import dialog.AuthorizeDialog

class DenyClickListener(
    info: MiniAppInfo?,
    val permissionData: PermissionData,
    proxy2: MiniAppProxy?,
    val cooldownTime: Long,
    val onDone: () -> Unit,
    val dialog: AuthorizeDialog,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The second argument false marks the refusal; apart from this flag, the flow matches
        // AllowClickListener.
        val permission = Permission(
            permissionData.permission.type,
            false,
            System.currentTimeMillis(),
            permissionData.permission.purpose,
        )
        val interval = cooldownTime
        val permissionList = mutableListOf(permission)
        val channelProxy = ProxyManager.get(ChannelProxy::class.java)
        if (channelProxy != null) {
            channelProxy.updateUserPrivacyAgreement(
                permissionList,
                TitleComponent(null, interval, permissionList),
            )
        }
        // Continuation runs even after a refusal, so denying does not block the caller's next
        // step.
        onDone()
        dialog.dismiss()
    }
}
