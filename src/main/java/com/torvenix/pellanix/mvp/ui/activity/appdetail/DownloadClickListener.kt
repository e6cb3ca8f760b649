package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.text.TextUtils
import app.common.ToastUtils
import app.dialog2.MessageDialog
import app.info.ExceptionEvent
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.sandbox.SandboxManager
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.downframework.data.entity.AppInfo
import app.event.EventDispatcher

class DownloadClickListener(
    private val info: AppInfo,
    private val activity: BmAppDetailActivity,
    private val entity: AppPackageEntity,
) : MessageDialog.ConfirmDialogListener {

    /**
     * Button 2 is the normal download and button 3 the accelerated one; any other button does
     * nothing.
     */
    override fun onViewClick(dialog: MessageDialog?, button: Int) {
        when (button) {
            2 -> { //普通下载
                // State 2 only shows the download hint toast and starts nothing.
                if (info.state == 2) {
                    ToastUtils.showToast(activity, activity.getString(R.string.downloadhint))
                } else {
                    // Appstatus 2 means installed; it is checked against both the device and the
                    // sandbox before going on.
                    if (info.appstatus == 2) {//如果应用已安装，检测包名与本地是否匹配
                        val packageInstalled =
                                AppPackageManager.isPackageInstalled(activity, info.apppackagename)
                        val sandboxInstalled = SandboxManager.isSandboxAppInstalled(info.apppackagename)

                        // The app is missing from both places, so the status is reset to 0, an
                        // ExceptionEvent is posted and the download is skipped.
                        if (!packageInstalled && !sandboxInstalled) {
                            ToastUtils.showToast(activity, "发现您已经卸载该应用，请重新安装")
                            info.appstatus = 0
                            EventDispatcher.getDefault().post(ExceptionEvent(info))
                            return
                        }
                    }
                    // Sign "0" marks the normal source, and the URL and MD5 come from the same
                    // entity.
                    info.downloadUrl = entity.downloadUrl
                    info.fileMd5 = entity.downloadUrlMd5
                    info.sign = "0"

                    // Both branches end with the same start call; only the URL, MD5 and sign
                    // differ.
                    val downloadButton = BmAppDetailActivity.getDownloadButton(activity, info)
                    DownloadFlowHelper.openDetailsAndStart(activity, info, downloadButton, null)
                }
            }

            3 -> { //加速下载
                if (info.state == 2) {
                    ToastUtils.showToast(activity, activity.getString(R.string.downloadhint))
                } else {
                    if (info.appstatus == 2) {//如果应用已安装，检测包名与本地是否匹配
                        val packageInstalled =
                            AppPackageManager.isPackageInstalled(activity, info.apppackagename)
                        val sandboxInstalled = SandboxManager.isSandboxAppInstalled(info.apppackagename)

                        if (!packageInstalled && !sandboxInstalled) {
                            ToastUtils.showToast(activity, "发现您已经卸载该应用，请重新安装")
                            info.appstatus = 0
                            EventDispatcher.getDefault().post(ExceptionEvent(info))
                            return
                        }
                    }
                    // Without a speed URL this falls back to whatever URL, MD5 and sign info
                    // already holds.
                    if (!TextUtils.isEmpty(entity.speedUrl)) {
                        info.downloadUrl = entity.speedUrl
                        info.fileMd5 = entity.speedUrlMd5
                        // Sign "1" marks the accelerated source.
                        info.sign = "1"
                    }

                    val downloadButton = BmAppDetailActivity.getDownloadButton(activity, info)
                    DownloadFlowHelper.openDetailsAndStart(activity, info, downloadButton, null)
                }
            }
        }
    }
}
