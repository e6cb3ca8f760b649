package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.dialog2.MessageDialog

/**
 * Sends the user to this app's system settings page so calendar permission can be granted by hand
 * after a refusal.
 */
class PermissionSettingsClickListener(
    private val activity: BmAppDetailActivity,
) : MessageDialog.ConfirmDialogListener {

    override fun onViewClick(dialog: MessageDialog?, button: Int) {
        // Only button 3 opens settings; any other button closes the dialog without action.
        if (button == 3) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.parse("package:" + activity.packageName)
            activity.startActivity(intent)
        }
    }
}
