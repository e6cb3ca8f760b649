/*
 * Keeps one launch record per package name in a greenDAO table and reads those records back for
 * later checks. The recording methods look up the row by package. They create the row if it is
 * missing, or change its loading, no-hint, feedback and play-time fields, and then write it back
 * with insert-or-replace through saveEntity. The query methods return rows that are loading, or
 * still unhandled and below a play-time threshold. Every database path first checks that the DAO
 * session exists; without one it returns null, an empty list or an empty entity, or skips the
 * write.
 */
package app.common

import android.text.TextUtils
import android.util.Log
import com.pellanix.greendaolib.bean.MagicStartEntity
import com.pellanix.greendaolib.db.SyvimexDBManager
import com.pellanix.greendaolib.db.MagicStartEntityDao
import kotlin.jvm.JvmStatic

class MagicStartManager {

    companion object {
        /**
         * The single shared instance is built on first access under a lock, so concurrent first
         * callers all get the same object.
         */
        @JvmStatic
        val instance: MagicStartManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MagicStartManager() } // thread safe singleton
    }

    /**
     * Only addPlayerTime fills this map, with the entity it first loads for a package, and nothing
     * in this class removes entries.
     */
    private val entityCache = HashMap<String, MagicStartEntity>()

    fun findByPackageName(packageName: String): MagicStartEntity? {
        return when {
            // Without a session there is nothing to query, so the result is null, the same as when
            // no row matches.
            SyvimexDBManager.getInstance().daoSession == null -> null
            else -> SyvimexDBManager.getInstance().daoSession.magicStartEntityDao.queryBuilder()
                    .where(MagicStartEntityDao.Properties.PackageName.eq(packageName))
                    .unique()
        }
    }


    /**
     * [findByPackageName]
     * isFeedBack 或 isNoHint 为 true 时不处理
     * loading - false ? loading = true , playerTime = 0 , startTime = currentTime
     * currentTime - startTime > 3* 60 *1000 ? playerTime = 0 , startTime = currentTime
     * find
     * no find -> put
     *
     * [packageName] app 包名
     */
    fun recordLoading(packageName: String, appId: String, name: String, icon: String) {
        //find
        val entity = findByPackageName(packageName)
        // A missing row, or a row with an empty package name, counts as not found, so a fresh
        // loading record with zero play time is written.
        if (entity == null || TextUtils.isEmpty(entity.packageName)) { //no find -> put
            val item = MagicStartEntity()
            item.appId = appId
            item.loading = true
            item.icon = icon
            item.name = name
            item.playerTime = 0
            item.startTime = System.currentTimeMillis()
            item.packageName = packageName
            Log.w("mod_start", "packageName:$packageName , $appId , $name , $icon ")
            saveEntity(item)
        } else {
            //entity != null
            if (entity.isFeedBack || entity.isNoHint) {
                // Packages already marked as feedback or no-hint are left untouched.
                return
            }
            // Moving from not loading to loading restarts the start time and clears the
            // accumulated play time.
            if (!entity.loading) {
                //改变状态
                entity.loading = true
                //开始时间
                entity.startTime = System.currentTimeMillis()
                //游戏加载时长清空
                entity.playerTime = 0
                saveEntity(entity)
            }else{
                // currentTime - startTime > 3* 60 *1000 ? playerTime = 0 , startTime = currentTime
                val currentTimeMillis = System.currentTimeMillis()
                // A record that is already loading is reset only if it started more than 180000 ms
                // ago. For example, a start 200 s earlier is reset, while a start 100 s earlier
                // keeps its start time and play time.
                if ((currentTimeMillis - entity.startTime) > 1000 * 60 * 3) {
                    //改变状态
                    entity.loading = true
                    //游戏加载时长清空
                    entity.playerTime = 0
                    //开始时间
                    entity.startTime = System.currentTimeMillis()
                    saveEntity(entity)
                }
            }
        }
    }

    /**
     * 标记为无提示并结束加载状态，找不到时新建记录
     */
    fun recordNoHint(packageName: String, appId: String, name: String, icon: String) {
        val entity = findByPackageName(packageName)
        // This uses the same not-found rule as recordLoading, but the new row is saved as not
        // loading and already no-hint.
        if (entity == null || TextUtils.isEmpty(entity.packageName)) { //no find -> put
            val item = MagicStartEntity()
            //改变状态
            item.loading = false
            item.isNoHint = true

            item.appId = appId
            item.icon = icon
            item.name = name
            item.playerTime = 0
            item.startTime = System.currentTimeMillis()
            item.packageName = packageName
            Log.w("mod_start", "packageName:$packageName , $appId , $name , $icon ")
            saveEntity(item)
        } else {
            //改变状态
            entity.loading = false
            // An existing row keeps its start time and play time; only the flags and the identity
            // fields below are overwritten.
            entity.isNoHint = true

            //identity
            entity.appId = appId
            entity.name = name
            entity.icon = icon
            saveEntity(entity)
        }
    }


    /**
     * fun : 获取正在加载游戏的实体
     */
    fun getLoadingEntities(): List<MagicStartEntity> {
        // Without a session the result is an empty list rather than null.
        if (SyvimexDBManager.getInstance().daoSession == null) {
            return arrayListOf()
        }
        return SyvimexDBManager.getInstance().daoSession.magicStartEntityDao.queryBuilder()
            .where(MagicStartEntityDao.Properties.Loading.eq(true))
            .list()
    }


    /**
     * fun : 获取未反馈、未标记无提示且时长小于 [playerTime] 的实体，查询失败时返回空实体
     * [playerTime] 玩家时长
     * [pkg] 包名
     */
    fun findEligibleEntity(playerTime: Long, pkg: String): MagicStartEntity {
        if (SyvimexDBManager.getInstance().daoSession == null) {
            return MagicStartEntity()
        }
        return try {
            // A row matches only with the same package, both flags false and play time strictly
            // below the argument. For example, 30000 matches a row at 29999 but not one at 30000.
            SyvimexDBManager.getInstance().daoSession.magicStartEntityDao.queryBuilder()
                    .where(MagicStartEntityDao.Properties.PackageName.eq(pkg),
                            MagicStartEntityDao.Properties.IsFeedBack.eq(false),
                            MagicStartEntityDao.Properties.IsNoHint.eq(false),
                            MagicStartEntityDao.Properties.PlayerTime.lt(playerTime))
                    .unique()!!
        } catch (e: Exception) {
            // A failed query, including no match making the !! throw, yields a new empty entity,
            // so callers never receive null.
            MagicStartEntity()
        }
    }

    /**
     * 获取没有被处理的实体
     * [playerTime] 玩家时长
     */
    fun findPendingEntities(playerTime: Long): List<MagicStartEntity> {
        if (SyvimexDBManager.getInstance().daoSession == null) {
            return arrayListOf()
        }
        // This applies the same filters as findEligibleEntity across all packages, and it also
        // requires the row to be loading.
        return SyvimexDBManager.getInstance().daoSession.magicStartEntityDao.queryBuilder()
            .where(
                MagicStartEntityDao.Properties.Loading.eq(true),
                MagicStartEntityDao.Properties.IsFeedBack.eq(false),
                MagicStartEntityDao.Properties.IsNoHint.eq(false),
                MagicStartEntityDao.Properties.PlayerTime.lt(playerTime)
            ).list()
    }

    /**
     * The live map itself is returned, so changes made by callers are seen by addPlayerTime.
     */
    fun getCache() = entityCache

    fun saveEntity(magic: MagicStartEntity) {
        if (SyvimexDBManager.getInstance().daoSession != null) {

            // insertOrReplace writes the row, replacing any row with the same key, and its
            // returned row id is logged; without a session nothing is saved.
            Log.w("dev_error", "添加数据   ：" + SyvimexDBManager.getInstance().daoSession.magicStartEntityDao.insertOrReplace(magic))


        }
    }


    /**
     * 标记反馈状态
     */
    fun markFeedBack(packageName: String) {
        // Nothing happens when no row exists or its package name is empty.
        findByPackageName(packageName)?.run {
            if (!TextUtils.isEmpty(this.packageName)) {
                isFeedBack = true
                saveEntity(this)
            }
        }

    }


    /**
     * 标记无提示
     */
    fun markNoHint(packageName: String) {
        // This follows the same rule as markFeedBack, but it sets the no-hint flag.
        findByPackageName(packageName)?.run {
            if (!TextUtils.isEmpty(this.packageName)) {
                isNoHint = true
                saveEntity(this)
            }
        }

    }

    fun addPlayerTime(packageName: String, time: Long) {
        // A cached entity is updated in place and saved without another query. For example, a play
        // time of 1000 plus 500 saves 1500.
        if (entityCache.containsKey(packageName)) {
            val entity = entityCache[packageName]
            entity?.run {
                entity.playerTime += time
                saveEntity(entity)
            }
        } else {
            // On a cache miss the row is loaded, incremented, cached and saved; if no row exists
            // nothing is cached, so the next call queries again.
            val entity = findByPackageName(packageName)
            entity?.run {
                if (!TextUtils.isEmpty(this.packageName)) {
                    this.playerTime += time
                    entityCache[packageName] = this
                    saveEntity(this)
                }
            }
        }
    }
}
