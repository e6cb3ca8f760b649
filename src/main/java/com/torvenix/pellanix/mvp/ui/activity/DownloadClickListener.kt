package com.torvenix.pellanix.mvp.ui.activity

import android.content.Context
import app.dialog2.MessageDialog

/**
 * Starts the download again when the dialog reports a click of type 3.
 */
class DownloadClickListener(
    private val activity: BmWebViewActivity,
    private val context: Context,
    private val downloadUrl: String,
    private val versionNo: String?
) : MessageDialog.ConfirmDialogListener {
    override fun onViewClick(dialog: MessageDialog?, which: Int) {
        // Other click types do nothing; the retry reuses the URL and version captured when this
        // listener was made.
        if (which == 3) {
            activity.downloadApk(context, downloadUrl, versionNo.toString())
        }
    }
}
