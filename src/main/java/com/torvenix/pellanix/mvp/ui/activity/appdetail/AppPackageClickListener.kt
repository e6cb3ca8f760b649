package com.torvenix.pellanix.mvp.ui.activity.appdetail

import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import app.dialog2.MessageDialog

class AppPackageClickListener(
    private val activity: BmAppDetailActivity,
    private val entity: AppPackageEntity,
) : MessageDialog.ConfirmDialogListener {

    override fun onViewClick(dialog: MessageDialog?, button: Int) {
        // Only button 3 applies the package entity; any other button just dismisses.
        if (button == 3) {
            BmAppDetailActivity.applyPackageInfo(activity, entity)
        }
    }
}
