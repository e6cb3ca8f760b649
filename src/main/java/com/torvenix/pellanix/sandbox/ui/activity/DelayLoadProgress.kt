/*
 * Callback that calls startShowLoadProgress on the given activity when invoked.
 */
package com.torvenix.pellanix.sandbox.ui.activity

class DelayLoadProgress(private val activity: ModDownloadInstallStartActivity) : () -> Unit {
    override fun invoke() {
        activity.startShowLoadProgress()
    }
}
