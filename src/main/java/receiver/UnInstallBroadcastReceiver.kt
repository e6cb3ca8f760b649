/*
 * Handles package-removed broadcasts by passing SandboxManager the name after the colon in the
 * intent's data string (package:name), so it can stop that package's service.
 */
package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.sandbox.SandboxManager

/**
 *
 * 文件名：UnInstallBroadcastReceiver
 */
class UnInstallBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        //获取被卸载应用的包名
        if (Intent.ACTION_PACKAGE_REMOVED == intent.action) {
            val localObject =
                intent.dataString?.split(":".toRegex())?.toTypedArray()
            // An absent data string yields an empty name.
            val str: String = localObject?.get(1) ?: ""
            SandboxManager.sandboxStop64Service(str)
        }
    }



}
