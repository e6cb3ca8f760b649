/*
 * Looks up the activity's package in LocalCanSpeedDo.infoMap, hands its icon, label and APK path
 * to SandboxUtils.addLocalAppToMod, then shows an installing progress dialog.
 */
package com.torvenix.pellanix.sandbox.ui.activity.cloud

import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.utils.LocalCanSpeedDo
import com.torvenix.pellanix.sandbox.utils.SandboxUtils

class LocalAppInstallAction(val activity: CloudFileListActivity) : () -> Unit {
    override fun invoke() {
        // If the package is not in infoMap, the application info, label, icon and path are all
        // null, and label.toString() then gives the text "null".
        val packageInfo = LocalCanSpeedDo.infoMap[activity.packagename]
        val pm = BaseApplication.getInstance().packageManager
        val applicationInfo = packageInfo?.applicationInfo
        val label = applicationInfo?.loadLabel(pm)
        val icon = applicationInfo?.loadIcon(pm)
        // Prefer the public APK path, fall back to the private one
        val packageName = applicationInfo?.publicSourceDir ?: applicationInfo?.sourceDir
        SandboxUtils.addLocalAppToMod(icon, activity.packagename, packageName, label.toString())
        // The dialog is shown only after addLocalAppToMod returns, on the same thread.
        activity.showProgressDialog(activity.resources.getString(R.string.installing_mod))
    }
}
