package com.torvenix.pellanix.appcenter.ui.fragment.home

import android.text.TextUtils
import com.torvenix.downframework.data.entity.AppInfo
import app.sandbox.SandboxManager
import app.install.AppPackageManager

class InstallPromptAction(
    private val info: AppInfo,
    private val fragment: HomeRecommendFragment
) : (Long) -> Unit {

    /**
     * Reports event 5 only for a package found neither on the device nor in the sandbox.
     */
    override fun invoke(p1: Long) {
        // A null package name ends the call quietly, and an empty one is skipped below.
        val pkg = info.apppackagename ?: return
        if (!TextUtils.isEmpty(pkg)) {
            val installed = AppPackageManager.isPackageInstalled(fragment.activity, pkg)
            val boxInstalled = SandboxManager.isSandboxAppInstalled(pkg)
            if (!installed && !boxInstalled) {
                fragment.reportDownloadEvent(info, 5)
            }
        }
    }
}
