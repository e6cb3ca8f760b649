package com.torvenix.pellanix.mvp.ui.activity.appdetail

import app.common.ActivityLauncher
import app.dialog2.MessageDialog

class BindTelClickListener(
    private val activity: BmAppDetailActivity,
) : MessageDialog.ConfirmDialogListener {

    override fun onViewClick(dialog: MessageDialog?, button: Int) {
        // Only button 3 opens the bind-phone screen, which is started by class name.
        if (button == 3) {
            // 跳转去绑定手机号
            ActivityLauncher.startActivity2("com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity", activity)
        }
    }
}
