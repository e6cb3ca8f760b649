package com.torvenix.downloader.cache

import app.cache.AppInfoCache
import app.common.EventTracker
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.pellanix.basecommons.base.BaseApplication
import java.util.concurrent.ConcurrentHashMap

/** The download records the app keeps in memory, by app id (see [AppInfoCache]). */
object AppChecker {

    /** The directory of the per-package apk records (what was downloaded for a package). */
    @JvmField
    val DOWN_PATH: String = AppInfoCache.apkPath

    /** Whether a download of the app is on record. */
    @JvmStatic
    fun exists(appId: Long): Boolean = AppInfoCache.contains(appId)

    /** The app's download record, or null. */
    @JvmStatic
    fun getAppInfo(appId: Long): AppInfo? = AppInfoCache.get(appId)

    /** Every download record, by app id. */
    @JvmStatic
    fun getAll(): ConcurrentHashMap<Long, AppInfo> = AppInfoCache.getAll()

    @JvmStatic
    fun update(info: AppInfo?) = AppInfoCache.update(info)

    @JvmStatic
    fun remove(info: AppInfo?) = AppInfoCache.remove(info)

    /** Counts one install of the app in the app's statistics. */
    @JvmStatic
    fun countInstall(info: AppInfo?) {
        EventTracker.onEventWithValue(BaseApplication.appInstance, "全部应用_安装完成", info?.appname)
    }
}
