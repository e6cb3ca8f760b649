/*
 * Builds and shows the authorization dialog for one permission entry on the UI thread. It fills
 * AuthorizeDialog.Params from the app info, the entry's pop title and text, and the proxy's app
 * name. It wires deny and allow listeners that share the dialog, the cooldown time and onAgree. It
 * binds the params, then hands icon loading to ThreadManager.runNetTask.
 */
package app.miniapp.privacy

import com.tencent.qqmini.sdk.core.manager.ThreadManager
import com.tencent.qqmini.sdk.core.proxy.ProxyManager
import com.tencent.qqmini.sdk.launcher.core.proxy.MiniAppProxy
import com.tencent.qqmini.sdk.launcher.model.PermissionData
import com.tencent.qqmini.sdk.launcher.model.UserPrivacyAgreement

import dialog.AuthorizeDialog

class PrivacyDialogTask(
    val callback: PermissionCheckCallback,
    val agreement: UserPrivacyAgreement,
    val permissionData: PermissionData,
) : Runnable {
    override fun run() {
        val activity = callback.activity
        val appInfo = callback.appInfo
        val startTime = callback.startTime
        // The interval is in seconds and is converted to milliseconds before being added. A start
        // of 1,000,000 ms with an interval of 60 gives 1,060,000.
        val cooldownTime = startTime + agreement.getInterval() * 1000L
        val data = permissionData
        // Both buttons share this wrapper, so either button leads to the same callback.onAgree.
        val onAgree = { callback.onAgree() }

        val dialog = AuthorizeDialog(activity)
        // Back and outside touches are disabled, so only the two buttons close the dialog and run
        // onAgree.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val proxy = ProxyManager.get(MiniAppProxy::class.java)
        val params = AuthorizeDialog.Params()
        params.miniAppInfo = appInfo
        params.title = data.pop.title
        params.content = data.pop.text
        // The app name is null when no MiniAppProxy is registered.
        params.appName = proxy?.getAppName()
        params.scene = "sdk_authorize"
        params.negativeText = "拒绝"
        params.negativeListener = DenyClickListener(
            info = appInfo,
            permissionData = data,
            proxy2 = proxy,
            cooldownTime = cooldownTime,
            onDone = onAgree,
            dialog = dialog,
        )
        params.positiveText = "允许"
        params.positiveListener = AllowClickListener(
            info = appInfo,
            permissionData = data,
            proxy2 = proxy,
            cooldownTime = cooldownTime,
            onDone = onAgree,
            dialog = dialog,
        )

        dialog.bind(params)
        // Starts after bind. The task holds the dialog weakly and posts the icon back to the UI
        // handler.
        ThreadManager.runNetTask(IconLoadTask(dialog))
    }
}
