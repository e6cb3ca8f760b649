/*
 * Dialog callback that starts the download flow for one captured AppInfo, using the context
 * captured at construction.
 */
package com.torvenix.pellanix.appcenter.ui.fragment.home

import android.content.Context
import com.torvenix.downframework.data.entity.AppInfo
import app.dialog2.GameDownloadDialog
import app.install.DownloadFlowHelper

class DownloadStartAction(
    private val context: Context,
    private val info: AppInfo
) : (GameDownloadDialog) -> Unit {
    override fun invoke(it: GameDownloadDialog) {
        // The dialog passed in is ignored, and false is always passed as the third argument.
        DownloadFlowHelper.onStartDownloadClicked(context, info, false)
    }
}
