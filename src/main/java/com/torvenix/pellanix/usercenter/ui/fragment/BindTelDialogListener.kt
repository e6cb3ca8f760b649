/*
 * Dialog listener that opens BindTelActivity by class name when the button with code 3 is clicked
 * and ignores every other code.
 */
package com.torvenix.pellanix.usercenter.ui.fragment

import app.common.ActivityLauncher
import app.dialog2.MessageDialog

class BindTelDialogListener(private val fragment: MineFragment) : MessageDialog.ConfirmDialogListener{
    override fun onViewClick(dialog: MessageDialog?, which: Int) {
        when (which) {
            3 -> ActivityLauncher.startActivityByClassName("com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity", fragment.context)
        }
    }
}
