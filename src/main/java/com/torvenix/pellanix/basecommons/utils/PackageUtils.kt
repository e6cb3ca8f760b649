package com.torvenix.pellanix.basecommons.utils

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import app.common.AppUtils

/**
 * Package manager look-ups: whether a package is installed, and this app's own package data.
 */
object PackageUtils {

    @JvmStatic
    fun isInstalled(context: Context?, packageName: String?): Boolean {
        if (context == null || TextUtils.isEmpty(packageName)) return false
        return try {
            context.packageManager.getPackageInfo(packageName!!, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun isPackageInstalled(context: Context?, packageName: String?): Boolean = isInstalled(context, packageName)

    @JvmStatic
    fun getPackageName(context: Context): String = context.packageName

    @JvmStatic
    fun getVersionName(context: Context): String? = AppUtils.getVersionName(context)

    @JvmStatic
    fun getVersionCode(context: Context): Int = AppUtils.getVersionCode(context)

    /**
     * MD5 of the signing certificate.
     */
    @JvmStatic
    fun getSignature(context: Context): String? = AppUtils.getSignatureMd5(context)
}
