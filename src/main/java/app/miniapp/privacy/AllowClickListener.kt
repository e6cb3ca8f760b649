/*
 * Handles the allow button of the privacy dialog. It builds a granted Permission of the same type
 * and purpose stamped with the current time, sends it with the cooldown time through ChannelProxy,
 * then runs onDone and closes the dialog.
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

class AllowClickListener(
    info: MiniAppInfo?,
    val permissionData: PermissionData,
    proxy2: MiniAppProxy?,
    val cooldownTime: Long,
    val onDone: () -> Unit,
    val dialog: AuthorizeDialog,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val permission = Permission(
            permissionData.permission.type,
            true,
            System.currentTimeMillis(),
            permissionData.permission.purpose,
        )
        // cooldownTime is an absolute time in milliseconds, computed by PrivacyDialogTask as start
        // time plus interval seconds times 1000.
        val interval = cooldownTime
        val permissionList = mutableListOf(permission)
        val channelProxy = ProxyManager.get(ChannelProxy::class.java)
        // With no ChannelProxy registered, the grant is not stored, but the continuation and
        // dismissal below still run.
        if (channelProxy != null) {
            channelProxy.updateUserPrivacyAgreement(
                permissionList,
                TitleComponent(
                    null,
                    interval,
                    permissionList
                ),
            )
        }
        // onDone is the same continuation the deny button uses, so the caller proceeds whichever
        // button is pressed.
        onDone()
        dialog.dismiss()
    }
}
