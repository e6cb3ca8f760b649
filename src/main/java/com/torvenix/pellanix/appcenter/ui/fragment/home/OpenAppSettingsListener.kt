package com.torvenix.pellanix.appcenter.ui.fragment.home

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.dialog2.MessageDialog

class OpenAppSettingsListener(
    private val fragment: HomeRecommendFragment
) : MessageDialog.ConfirmDialogListener {
    override fun onViewClick(dialog: MessageDialog?, which: Int) {
        // Only button code 3 opens the settings; any other click just dismisses.
        if (which == 3) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // A null context produces the URI "package:null".
            intent.data = Uri.parse("package:${fragment.context?.packageName}")
            fragment.startActivity(intent)
        }
    }
}
