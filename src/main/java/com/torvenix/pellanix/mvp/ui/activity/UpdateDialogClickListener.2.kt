package com.torvenix.pellanix.mvp.ui.activity

import app.dialog2.MessageDialog
import com.torvenix.pellanix.basecommons.bean.UpdateVersion

internal class UpdateDialogClickListener(
    private val mainActivity: MainActivity,
    private val versionInfo: UpdateVersion.VersionInfo?,
) : MessageDialog.ConfirmDialogListener {
    override fun onViewClick(
        view: MessageDialog?,
        which: Int,
    ) {
        when (which) {
            2 -> {
                mainActivity.finish()
            }

            3 -> {
                mainActivity.showUpdateDialog(mainActivity, versionInfo)
            }
        }
    }
}
