/*
 * Dialog callback that launches the captured app in the sandbox, identified by its id as a string,
 * its package name and its app name.
 */
package com.torvenix.pellanix.appcenter.ui.fragment.home

import android.app.Activity
import app.sandbox.SandboxManager
import com.torvenix.downframework.data.entity.AppInfo
import app.dialog2.GameDownloadDialog

class OpenAppDetailAction(
    private val info: AppInfo,
    private val activity: Activity
) : (GameDownloadDialog) -> Unit {
    override fun invoke(it: GameDownloadDialog) {
        // With no package name, nothing is launched; the dialog passed in is never used.
        val pkg = info.apppackagename ?: return
        SandboxManager.startSecondPlaySandbox(activity, info.appid.toString(), pkg, info.appname)
    }
}
