/*
 * Callback that starts the game through FloatCommonStart using the activity's app id and current
 * app name, then finishes the activity.
 */
package com.torvenix.pellanix.sandbox.ui.activity

import com.torvenix.pellanix.sandbox.newcommon.FloatCommonStart

class GoogleSupportStart(
    private val packageName: String?,
    private val activity: ModDownloadInstallStartActivity
) : () -> Unit {
    override fun invoke() {
        // A null package name skips the start, yet the activity still finishes.
        packageName?.let {
            FloatCommonStart.getInstance().gameStart(
                activity,
                activity.mAppInfo.appid.toString(),
                it,
                activity.mCurrentAppName
            )
        }
        activity.finish()
    }
}
