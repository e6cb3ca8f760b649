/*
 * Dialog listener that clears one sandboxed package's stored data when the dialog reports click
 * code 3.
 */
package com.torvenix.pellanix.sandbox.ui.fragment

import app.common.ToastUtils
import app.dialog2.MessageDialog
import app.sandbox.info.ModAppData
import apps.repository.ApkRepository

class DialogHintShowListener4(
    private val packageAppData: ModAppData,
) :MessageDialog.ConfirmDialogListener{
    override fun onViewClick(dialog: MessageDialog?, sum: Int) {
        // Any other code is ignored, and the toast is shown only after the clear call returns.
        if (sum == 3) {
            ApkRepository.instance.clearPackageData(
                packageAppData.packageName, null
            )
            ToastUtils.showToast("数据已清除~")
        }
    }
}
