/*
 * Callback that calls startShowLoadProgress on the given activity whenever it is invoked.
 */
package com.torvenix.pellanix.sandbox.ui.activity

class StartShowLoadProgressReload(private val activity: ModDownloadInstallStartActivity) :
    () -> Unit {
    override fun invoke() {
        activity.startShowLoadProgress()
    }
}
