package com.torvenix.pellanix.mvp.ui.activity

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.dialog2.MessageDialog

/**
 * Opens the system details page of this app when the dialog reports a click of type 3.
 */
class AppSettingsClickListener(private val activity: BmWebViewActivity) :
    MessageDialog.ConfirmDialogListener {
    override fun onViewClick(dialog: MessageDialog?, which: Int) {
        // Other click types do nothing, so the dialog's own handling decides what happens for
        // them.
        if (which == 3) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The "package:" scheme plus this app's package name selects which app's details page
            // the system shows.
            intent.setData(Uri.parse("package:" + activity.packageName))
            activity.startActivity(intent)
        }
    }
}
