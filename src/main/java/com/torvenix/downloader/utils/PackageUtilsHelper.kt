package com.torvenix.downloader.utils

import android.content.Context
import com.torvenix.pellanix.basecommons.utils.PackageUtils

/** Installed apps: whether one is there, and starting it. */
object PackageUtilsHelper {

    @JvmStatic
    fun isInstalled(context: Context?, packageName: String?): Boolean = PackageUtils.isInstalled(context, packageName)

    /** Starts the app's launcher activity; nothing when it has none. */
    @JvmStatic
    fun launchApp(context: Context?, packageName: String?) {
        if (context == null || packageName.isNullOrEmpty()) return
        val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return
        context.startActivity(intent)
    }
}
