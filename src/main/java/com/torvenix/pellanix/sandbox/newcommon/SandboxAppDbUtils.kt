/*
 * Keeps a greenDAO table of sandbox app entries keyed by package name, and mirrors each saved
 * entry as JSON in a file-backed cache under AppInfoCache.CACHE_PATH. Writes go to the table when
 * a session exists and then to the cache through saveSDSandbox. getSaveSDSandbox refills the table
 * from that cache only when the table is empty. The shared cache handle is opened lazily by
 * whichever write, delete or restore first has storage access. The getEntity overloads convert
 * between ModAppData, SandboxAppEntity and AppInfo.
 */
package com.torvenix.pellanix.sandbox.newcommon

import android.util.Log
import app.sandbox.info.ModAppData
import app.util3.AppConfigHolder
import com.pellanix.greendaolib.bean.SandboxAppEntity
import com.pellanix.greendaolib.db.SyvimexDBManager
import com.pellanix.greendaolib.db.SandboxAppEntityDao
import com.torvenix.pellanix.basecommons.base.BaseApplication
import app.common2.GsonUtils
import com.torvenix.downframework.data.entity.AppInfo
import app.cache.AppInfoCache
import permission.StoragePermissionHelper
import java.io.File

object SandboxAppDbUtils {
    /**
     * Stays null until a call with storage access opens it, so every use goes through ?. or a
     * reopen check.
     */
    private var aCache: AppConfigHolder? = null

    /**
     * Stores the entity as JSON under its package name. If the cache is open and the name is
     * non-null, it writes at once. Otherwise, given storage access, it opens or creates the cache
     * directory first and writes under the name, or under the empty-string key if the name is
     * null. With no access and no open cache, nothing is written.
     */
    private fun saveSDSandbox(packageAppData: SandboxAppEntity) {
        if (aCache != null && packageAppData.packageName != null) {
            val gson = GsonUtils.toJson(packageAppData)
            val packageName = packageAppData.packageName
            aCache?.put(packageName, gson)
        } else if (StoragePermissionHelper.hasStorageAccess(BaseApplication.getAppInstance())) {
            Log.w("SandboxAppDbUtils", "添加数据到本地")
            val filesDir = File(AppInfoCache.CACHE_PATH)
            if (filesDir.exists()) {
                aCache = AppConfigHolder.get(filesDir)
            } else if (filesDir.mkdirs()) {
                aCache = AppConfigHolder.get(filesDir)
            }
            val packageName = packageAppData.packageName
            aCache?.put(packageName?:"", GsonUtils.toJson(packageAppData))
        }
    }

    /**
     * Removes the row by its key, the package name, and the matching cache entry. If the cache was
     * never opened, it is opened first when storage access is available, so the mirrored entry is
     * removed too.
     */
    fun delect(packageName: String) {
        if (SyvimexDBManager.getInstance().daoSession != null) {
            Log.w("SandboxAppDbUtils", "删除包名 == $packageName")
            SyvimexDBManager.getInstance().daoSession.sandboxAppEntityDao.deleteByKey(packageName)
        }
        if (aCache == null && StoragePermissionHelper.hasStorageAccess(BaseApplication.getAppInstance())) {
            val filesDir = File(AppInfoCache.CACHE_PATH)
            if (filesDir.exists()) {
                aCache = AppConfigHolder.get(filesDir)
            }
        }
        aCache?.remove(packageName)
    }

    /**
     * Copies only the fields the AppInfo side uses. Install time, acceleration, open state and
     * top-order fields are not carried over.
     */
    fun getEntity(packageAppData: ModAppData): AppInfo {
        val appInfo = AppInfo()
        appInfo.appid = packageAppData.appid
        appInfo.setApksavedpath(packageAppData.apkPath)
        appInfo.setIcon(packageAppData.iconUrl)
        appInfo.setAppname(packageAppData.appName)
        appInfo.setApppackagename(packageAppData.packageName)
        appInfo.setSecondPlay(packageAppData.secondPlay)
        appInfo.setNeedNetwork(packageAppData.needNetwork)
        appInfo.setOverseasGame(packageAppData.overseasGame)
        appInfo.setGameAgeAppropriate(packageAppData.gameAgeAppropriate)
        appInfo.setAntiAddictionGameFlag(packageAppData.antiAddictionGameFlag)
        return appInfo
    }

    /**
     * Returns an empty list rather than null when there is no session.
     */
    fun getSandboxList(): List<SandboxAppEntity> {
        return if (SyvimexDBManager.getInstance().daoSession != null) {
            SyvimexDBManager.getInstance().daoSession.sandboxAppEntityDao.loadAll()
        } else ArrayList()
    }

    /**
     * Restores the table from the JSON cache only when storage access and a session both exist and
     * the table has zero rows. A non-empty table is left as is, so cache entries never replace
     * existing rows.
     */
    fun getSaveSDSandbox() {
        if (StoragePermissionHelper.hasStorageAccess(BaseApplication.getAppInstance()) &&
            SyvimexDBManager.getInstance().daoSession != null
        ) {
            val appEntityDaoLength = SyvimexDBManager.getInstance().daoSession.sandboxAppEntityDao.count()
            if (appEntityDaoLength != 0L) return
            Log.w("SandboxAppDbUtils", "获取本地数据数据")
            val filesDir = File(AppInfoCache.CACHE_PATH)
            if (filesDir.exists()) {
                // This also leaves the shared cache open for later writes and deletes.
                aCache = AppConfigHolder.get(filesDir)
                val dataFromDB = aCache?.readAll(filesDir)
                if (dataFromDB != null && dataFromDB.isNotEmpty()) {
                    val iterator: Iterator<String?> = dataFromDB.iterator()
                    while (iterator.hasNext()) {
                        val gson = iterator.next()
                        // Each entry is parsed on its own. An entry that fails to parse is skipped
                        // without stopping the rest, and a null parse result is not inserted.
                        try {
                            val entity = GsonUtils.getGson().fromJson(
                                gson,
                                SandboxAppEntity::class.java
                            )
                            if (entity != null) {
                                SyvimexDBManager.getInstance().daoSession.sandboxAppEntityDao
                                    .insertOrReplace(entity)
                            }
                        } catch (ignored: Exception) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a fresh entity and writes it to the table and the cache. appid is narrowed with
     * toInt, so a Long beyond Int range wraps: 4294967297 becomes 1. Fields not set here, such as
     * iconBase64, keep the entity's defaults in the replaced row.
     */
    fun insertOrUpdate(packageAppData: ModAppData) {
        val sandboxAppEntity = SandboxAppEntity()
        sandboxAppEntity.appId = packageAppData.appid.toInt()
        sandboxAppEntity.apkPath = packageAppData.apkPath
        sandboxAppEntity.accelerateSize = packageAppData.accelerateSize
        sandboxAppEntity.canAccelerate = packageAppData.canAccelerate
        sandboxAppEntity.iconHttp = packageAppData.iconUrl
        sandboxAppEntity.installTime = packageAppData.installTime
        sandboxAppEntity.isOpenState = packageAppData.isOpenState
        sandboxAppEntity.isRemotApk = packageAppData.isRemotApk
        sandboxAppEntity.isTop = packageAppData.isTop
        sandboxAppEntity.addTopTime = packageAppData.addTopTime
        sandboxAppEntity.name = packageAppData.appName
        sandboxAppEntity.openGameTime = packageAppData.openGameTime
        sandboxAppEntity.packageName = packageAppData.packageName
        sandboxAppEntity.type = packageAppData.type
        sandboxAppEntity.secondPlay = packageAppData.secondPlay
        sandboxAppEntity.netWork = packageAppData.needNetwork
        sandboxAppEntity.neddGooglPlay = packageAppData.overseasGame
        sandboxAppEntity.gameAgeAppropriate = packageAppData.gameAgeAppropriate
        sandboxAppEntity.antiAddictionGameFlag = packageAppData.antiAddictionGameFlag
        // The cache write below runs even without a session, so the cache can hold entries the
        // table lacks. getSaveSDSandbox can later restore those entries.
        if (SyvimexDBManager.getInstance().daoSession != null) {
            val insertOrReplace = SyvimexDBManager.getInstance().daoSession.sandboxAppEntityDao
                .insertOrReplace(sandboxAppEntity)
            Log.w("SandboxAppDbUtils", "添加数据：$insertOrReplace")
        }
        saveSDSandbox(sandboxAppEntity)
    }

    /**
     * Deletes every row whose remote flag equals the argument, one delete per row. Unlike the
     * package-name overload, it leaves the cache entries in place.
     */
    fun delect(isRemote: Boolean) {
        if (SyvimexDBManager.getInstance().daoSession == null) {
            return
        }
        val dataList = SyvimexDBManager.getInstance().daoSession.sandboxAppEntityDao.queryBuilder()
            .where(SandboxAppEntityDao.Properties.IsRemotApk.eq(isRemote))
            .list()
        if (dataList.isNotEmpty()) {
            val iterator: Iterator<SandboxAppEntity?> = dataList.iterator()
            while (iterator.hasNext()) {
                val entity = iterator.next()
                SyvimexDBManager.getInstance().daoSession.sandboxAppEntityDao.delete(entity)
            }
        }
    }

    /**
     * Reverses the ModAppData-based insertOrUpdate. appId is widened back to Long, and iconBase64
     * is copied even though that path never sets it.
     */
    fun getEntity(packageAppData: SandboxAppEntity): ModAppData {
        val appData = ModAppData(packageAppData.packageName)
        appData.appid = packageAppData.appId.toLong()
        appData.apkPath = packageAppData.apkPath
        appData.accelerateSize = packageAppData.accelerateSize
        appData.canAccelerate = packageAppData.canAccelerate
        appData.iconBase64 = packageAppData.iconBase64
        appData.iconUrl = packageAppData.iconHttp
        appData.installTime = packageAppData.installTime
        appData.isOpenState = packageAppData.isOpenState
        appData.isRemotApk = packageAppData.isRemotApk
        appData.isTop = packageAppData.isTop
        appData.appName = packageAppData.name
        appData.openGameTime = packageAppData.openGameTime
        appData.packageName = packageAppData.packageName
        appData.type = packageAppData.type
        appData.addTopTime = packageAppData.addTopTime
        appData.secondPlay = packageAppData.secondPlay
        appData.needNetwork = packageAppData.netWork
        appData.overseasGame = packageAppData.neddGooglPlay
        appData.gameAgeAppropriate = packageAppData.gameAgeAppropriate
        appData.antiAddictionGameFlag = packageAppData.antiAddictionGameFlag
        return appData
    }

    /**
     * Writes the entity exactly as given, including fields like iconBase64, first to the table if
     * a session exists, then to the cache.
     */
    fun insertOrUpdate(packageAppData: SandboxAppEntity) {
        if (SyvimexDBManager.getInstance().daoSession != null) {
            SyvimexDBManager.getInstance().daoSession.sandboxAppEntityDao
                .insertOrReplace(packageAppData)
        }
        saveSDSandbox(packageAppData)
    }

    /**
     * Returns a new empty entity, never null, when there is no session, no match, or a query
     * error. On no match, unique() yields null and the cast to the non-null type throws. More than
     * one match also throws. Both cases land in the catch.
     */
    fun getEntity(packageName: String): SandboxAppEntity {
        if (SyvimexDBManager.getInstance().daoSession == null) {
            return SandboxAppEntity()
        }
        return try {
            SyvimexDBManager.getInstance().daoSession.sandboxAppEntityDao
                .queryBuilder()
                .where(SandboxAppEntityDao.Properties.PackageName.eq(packageName))
                .unique() as SandboxAppEntity
        } catch (e: java.lang.Exception) {
            Log.w("dev_error", "e == :$e")
            SandboxAppEntity()
        }
    }
}
