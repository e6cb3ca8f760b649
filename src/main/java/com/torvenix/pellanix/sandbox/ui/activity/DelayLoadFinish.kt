/*
 * Callback that finishes the activity and ignores its boolean argument.
 */
package com.torvenix.pellanix.sandbox.ui.activity

class DelayLoadFinish(private val activity: ModDownloadInstallStartActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        activity.finish()
    }
}
