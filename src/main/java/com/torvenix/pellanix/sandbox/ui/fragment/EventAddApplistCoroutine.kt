/*
 * Processes the selected apps one at a time, in list order, pausing on the IO dispatcher before
 * each one. Packages that PackageScanner.isGooglePackage matches are both installed through the
 * view model and registered with ModAloneUtils. Other packages are either installed or registered,
 * depending on addHostProject. Every processed package name is then appended to noAntiAddiction.
 */
package com.torvenix.pellanix.sandbox.ui.fragment

import app.sandbox.info.SandboxAppInfo
import com.torvenix.pellanix.sandbox.utils.ModAloneUtils
import app.install.PackageScanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 事件添加应用(列表)
 */
internal suspend fun eventAddApplistCoroutine(
    lists: ArrayList<SandboxAppInfo>,
    noAntiAddiction: MutableList<String>,
) {
    // An empty list returns at once, without touching the view model or noAntiAddiction.
    if (lists.isNotEmpty()) {
        lists.forEach {
            // eventAddApplistDelay runs on the IO dispatcher before each app is handled, not once
            // for the whole list.
            withContext(Dispatchers.IO) {
                eventAddApplistDelay()
            }
            if (PackageScanner.isGooglePackage(it.packageName)) {
                // If mMagicBoxVM is null, the install is skipped, but the ModAloneUtils
                // registration below still runs.
                SandboxHomeFragment.mMagicBoxVM?.install(it.path, it.packageName)
                ModAloneUtils.getInstance()
                    .addModApp(it.packageName, "", false, null)
            } else {
                if (it.addHostProject) {
                    // apps already installed on the device are installed by package name
                    if (it.path.startsWith("/data/app")) {
                        SandboxHomeFragment.mMagicBoxVM?.install(it.packageName, it.packageName)
                    } else {
                        SandboxHomeFragment.mMagicBoxVM?.install(it.path, it.packageName)
                    }
                } else {
                    // Apps not added to the host project are only registered; a /data/app path is
                    // passed as an empty string, and any other path is passed through.
                    if (it.path.startsWith("/data/app")) {
                        ModAloneUtils.getInstance()
                            .addModApp(it.packageName, "", false, null)
                    } else {
                        ModAloneUtils.getInstance()
                            .addModApp(it.packageName, it.path, false, null)
                    }
                }
            }
            // Runs once per input app, whichever branch was taken, so duplicate inputs add
            // duplicate names.
            noAntiAddiction.add(it.packageName)
        }
    }
}
