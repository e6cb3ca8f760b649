/*
 * Decides, on a click in the first dialog, whether to walk the user through desktop shortcut setup
 * before the app starts. Every path ends with startApp receiving true: other click values call it
 * at once, while value 3 opens a second dialog. In that dialog, value 3 requests a shortcut and
 * any other value starts directly.
 */
package com.torvenix.pellanix.sandbox.ui.activity

import android.graphics.Bitmap
import app.core.common.lib.callback.ResultCallback
import app.common.ShortcutHelper2
import app.common.SystemUtil
import app.constants.AppConstants
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog

/**
 * 快捷方式弹窗监听：点击按钮 3 时弹出“桌面快捷方式设置”对话框，否则直接回调启动。
 */
class ShortcutSetupListener(
    private val activity: InstallModAppProgressActivity,
    private val startApp: ResultCallback<Boolean>,
    private val bitmap: Bitmap?,
    private val appName: String,
    private val packageName: String,
) : MessageDialog.ConfirmDialogListener {
    override fun onViewClick(dialog: MessageDialog?, totalNum: Int) {
        if (totalNum == 3) {
            DialogFactory.createTwoButtonDialog(
                activity,
                "桌面快捷方式设置",
                "如果您已开启权限设置,请点击添加启动。未开启权限请点击进入游戏",
                "进入游戏",
                "添加启动",
                object : MessageDialog.ConfirmDialogListener {
                    override fun onViewClick(dialog: MessageDialog?, totalNum: Int) {
                        // Both shortcut callbacks ignore their argument, so success and failure
                        // start the app the same way.
                        if (totalNum == 3) {
                            ShortcutHelper2.requestStarAppShortcut(
                                activity,
                                bitmap,
                                appName,
                                packageName,
                                activity.isRmeoAok,
                                { _ -> startApp.onResult(true) },
                                { _ ->
                                    startApp.onResult(
                                        true
                                    )
                                })
                        } else {
                            startApp.onResult(true)
                        }
                    }
                }).show()
            // Runs right after show(), without waiting for a choice in the second dialog.
            AppConstants.autoSyncNotTipDefault = true
            // 20001 is passed as the request code, so the permission screen opens on top of the
            // dialog just shown.
            SystemUtil.openPermissionSetting(activity, 20001)
        } else {
            startApp.onResult(true)
        }
    }
}
