package com.torvenix.downloader.cache

import app.cache.AppInfoCache
import com.torvenix.downframework.data.entity.AppInfo

/** The download records the app keeps in memory, by app id (see [AppInfoCache]). */
object AppChecker {

    /** Whether a download of the app is on record. */
    @JvmStatic
    fun exists(appId: Long): Boolean = AppInfoCache.contains(appId)

    /** The app's download record, or null. */
    @JvmStatic
    fun getAppInfo(appId: Long): AppInfo? = AppInfoCache.get(appId)
}
