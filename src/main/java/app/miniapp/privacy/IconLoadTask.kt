/*
 * Fetches the app icon off the UI thread and posts it to the dialog's icon view via the UI
 * handler. The dialog is held only weakly, so this task does not keep a closed dialog alive. A
 * missing proxy, icon or dialog ends the work silently.
 */
package app.miniapp.privacy

import com.tencent.qqmini.sdk.core.manager.ThreadManager
import com.tencent.qqmini.sdk.core.proxy.ProxyManager
import com.tencent.qqmini.sdk.launcher.core.proxy.MiniAppProxy

import dialog.AuthorizeDialog

import java.lang.ref.WeakReference

class IconLoadTask(dialog: AuthorizeDialog) : Runnable {
    val dialogRef: WeakReference<AuthorizeDialog> = WeakReference(dialog)

    override fun run() {
        val proxy = ProxyManager.get(MiniAppProxy::class.java) ?: return
        val icon = proxy.getAppIcon() ?: return
        ThreadManager.getUIHandler().post(Runnable {
            val dlg = dialogRef.get() ?: return@Runnable
            dlg.iconView?.setImageDrawable(icon)
        })
    }
}
