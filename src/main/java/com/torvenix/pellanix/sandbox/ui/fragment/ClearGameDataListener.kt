package com.torvenix.pellanix.sandbox.ui.fragment

import app.common.ToastUtils
import app.dialog2.MessageDialog
import app.sandbox.info.ModAppData
import apps.repository.ApkRepository

/**
 * 清除游戏数据确认框：确认（3）时清除该游戏在沙盒中的数据
 */
class ClearGameDataListener(
    private val appData: ModAppData,
) : MessageDialog.ConfirmDialogListener {
    override fun onViewClick(dialog: MessageDialog?, position: Int) {
        if (position == 3) {
            ApkRepository.instance.clearPackageData(appData.packageName, null)
            ToastUtils.showToast("数据已清除~")
        }
    }
}
