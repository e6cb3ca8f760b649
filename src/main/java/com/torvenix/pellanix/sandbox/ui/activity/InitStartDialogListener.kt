/*
 * Maps a selected dialog index to starting the game and leaving the activity through back
 * navigation.
 */
package com.torvenix.pellanix.sandbox.ui.activity

import com.torvenix.pellanix.sandbox.newcommon.FloatCommonStart

class InitStartDialogListener(
    private val packageName: String?,
    private val activity: ModDownloadInstallStartActivity
) : (Int) -> Unit {
    /**
     * Any index other than 0 or 2 matches no branch and leaves the activity unchanged.
     */
    override fun invoke(which: Int) {
        // 0 starts the game, 2 only goes back
        when (which) {
            0 -> {
                // A null package name skips the game start but still goes back.
                packageName?.let { pkg ->
                    FloatCommonStart.getInstance().gameStart(
                        activity,
                        activity.mAppInfo.appid.toString(),
                        pkg,
                        activity.mCurrentAppName
                    )
                }
                // Going back runs after the start call returns.
                activity.onBackPressed()
            }

            2 -> {
                activity.onBackPressed()
            }
        }

    }
}
