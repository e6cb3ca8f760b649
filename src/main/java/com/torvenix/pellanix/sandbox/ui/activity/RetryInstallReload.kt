package com.torvenix.pellanix.sandbox.ui.activity

/**
 * Callback that calls startShowLoadProgress on the given activity when invoked.
 */
class RetryInstallReload(private val activity: ModDownloadInstallStartActivity) : () -> Unit {
    override fun invoke() {
        activity.startShowLoadProgress()
    }
}
