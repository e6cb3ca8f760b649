/*
 * Handles a tap on a resource row's download button. It builds an app record from the stored
 * download info and refreshes its status against the device and the sandbox. When the record's
 * status is 2 but the package is in neither place, it shows a reinstall prompt and stops;
 * otherwise it logs an analytics event with the resource name and hands off to
 * DownloadFlowHelper's anti-addiction start.
 */
package com.torvenix.community.ui.adapter

import android.view.View
import app.common.EventTracker
import app.common.ToastUtils
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.install.PackageScanner
import app.sandbox.SandboxManager
import com.torvenix.pellanix.basecommons.bean.up.UpUserResInfoBean
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import app.event.EventDispatcher
import app.listener.NoDoubleClickListener
import ui.text.AppInfoUpdater

/**
 * 下载按钮点击监听
 */
class DownloadClickListener(
    private val downloadInfo: DownloadInfo,
    private val adapter: UpUserResourceAdapter,
    private val bean: UpUserResInfoBean,
    private val button: BmDetailProgressNewButton
) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        val appInfo = DownloadFlowHelper.buildAppInfoWithSpeed(downloadInfo)
        // Tags the record with its source before it is refreshed and passed on, so the flow
        // started below receives it with this flag.
        appInfo.downLoadSourceFlag = "upGameShare"
        PackageScanner.refreshAppStatus(
            adapter.context,
            appInfo,
            SandboxManager.isSandboxAppInstalled(
                appInfo.apppackagename
            )
        )
        // 判断该应用是否被卸载
        if (appInfo.appstatus == 2) {
            val isInstall = AppPackageManager.isPackageInstalled(
                adapter.context,
                appInfo.apppackagename
            )
            val isSandboxInstalled =
                SandboxManager.isSandboxAppInstalled(appInfo.apppackagename)
            // Both checks must fail; a copy on the device or in the sandbox lets the download flow
            // continue.
            if (!isInstall && !isSandboxInstalled) {
                ToastUtils.show(adapter.context, "发现您已经卸载该应用，请重新安装")
                // Status is reset to 0 and posted through the default dispatcher, and the method
                // returns before any download is started.
                appInfo.appstatus = 0
                AppInfoUpdater.post(appInfo, EventDispatcher.getDefault())
                return
            }
        }
        EventTracker.sendEventWithValue(
            adapter.context,
            "UP网盘全部应用_开始下载",
            bean.name
        )
        DownloadFlowHelper.handleAntiAddictionStart(adapter.context, appInfo, button)
    }
}
