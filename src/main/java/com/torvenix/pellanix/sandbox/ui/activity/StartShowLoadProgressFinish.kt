/*
 * Callback that finishes the given activity and ignores its boolean argument.
 */
package com.torvenix.pellanix.sandbox.ui.activity

class StartShowLoadProgressFinish(private val activity: ModDownloadInstallStartActivity) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        activity.finish()
    }
}
