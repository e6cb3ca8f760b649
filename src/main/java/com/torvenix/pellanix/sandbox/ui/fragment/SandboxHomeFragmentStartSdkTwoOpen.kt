/*
 * Launches a mod that runs as a second instance of a base app, after a fixed two-second wait. If
 * the base package is installed, the first matching mod entry from the local list, then the remote
 * list, goes to typeInstallClick; with no match it starts the package directly through
 * FloatCommonStart. If the base package is missing, it opens the install progress screen instead.
 */
package com.torvenix.pellanix.sandbox.ui.fragment

import android.os.Bundle
import com.torvenix.pellanix.sandbox.newcommon.FloatCommonStart
import com.torvenix.pellanix.sandbox.utils.MODInstalledAppUtils
import app.common.ActivityLauncher
import kotlinx.coroutines.delay

/**
 * app2开 启动sdk
 */
internal suspend fun SandboxHomeFragment.startSdkTwoOpen(
    packageNames: String,
    path: String,
    appName: String?
) {

    delay(2000)

    if (MODInstalledAppUtils.isAppInstalled(packageNames)
    ) {
        //被二次开的基础包已安装
        var isFind = false
        // The local list is searched before the remote one, so a package in both uses the local
        // entry.
        for (modData in SandboxHomeFragment.mModDataSelf) {
            if (modData.packageName.equals(packageNames)) {
                isFind = true
                typeInstallClick(modData)
                break
            }
        }
        if(!isFind){
            for (modData in SandboxHomeFragment.mModDataRemote) {
                if (modData.packageName.equals(packageNames)) {
                    isFind = true
                    typeInstallClick(modData)
                    break
                }
            }
        }

        // This fallback runs only when neither list matches, and does nothing if the fragment has
        // no activity.
        if (!isFind){
            activity?.let {
                FloatCommonStart.getInstance()
                    .gameStart(it, "", packageNames, appName)
            }
        }
    } else {
        //被二次开的基础包未安装，走安装流程
        val bundle = Bundle()
        // Keys are passed as plain strings, so they must match the names the install activity
        // reads.
        bundle.putString("packageName", packageNames)
        bundle.putString("appPath", path)
        bundle.putString("appName", appName)
        bundle.putBoolean("isTwoOpenMod", true)
        ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.pellanix.sandbox.ui.activity.InstallModAppProgressActivity", context)
    }
}
