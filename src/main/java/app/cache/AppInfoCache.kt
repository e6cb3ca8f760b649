package app.cache

import app.constants.AppConstants
import com.torvenix.downframework.data.entity.AppInfo
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * 内存中的下载记录：按 appid（以及包名）保存最近一次的下载信息，供各列表显示下载状态；
 * 以及记录文件所在的目录。
 */
object AppInfoCache {

    private val byAppId = ConcurrentHashMap<Long, AppInfo>()

    /** 按包名索引的同一批记录 */
    @JvmField
    val cache = ConcurrentHashMap<String, AppInfo>()

    /** 已安装到沙箱的包名 */
    @JvmField
    val installedMap = ConcurrentHashMap<String, Boolean>()

    private val root: String = AppConstants.AppConfig.ROOT_PATH

    /** 沙箱应用记录的缓存目录 */
    @JvmField
    val CACHE_PATH: String = root + File.separator + "sandbox_cache"

    /** 包名对应的 apk/用户记录目录 */
    @JvmField
    val apkPath: String = root + File.separator + "apk_record"

    @JvmField
    val apkDir: String = apkPath

    @JvmField
    var recordFilePath: String? = apkPath

    /** 包名对应 appId 的记录目录 */
    @JvmField
    val appIdRecordPath: String = root + File.separator + "appid_record"

    @JvmField
    val cacheFilePath: String = appIdRecordPath

    @JvmStatic
    fun key(appId: Number): Long = appId.toLong()

    // ---------------- 写 ----------------

    @JvmStatic
    fun save(info: AppInfo?) {
        info ?: return
        byAppId[info.appid] = info
        info.apppackagename?.let { if (it.isNotEmpty()) cache[it] = info }
    }

    @JvmStatic
    fun update(list: List<AppInfo?>?) {
        list?.forEach { save(it) }
    }

    @JvmStatic
    fun remove(info: AppInfo?) {
        info ?: return
        remove(info.appid)
    }

    @JvmStatic
    fun remove(appId: Long) {
        val old = byAppId.remove(appId)
        old?.apppackagename?.let { pkg -> cache.computeIfPresent(pkg) { _, cur -> if (cur === old) null else cur } }
    }

    @JvmStatic
    fun removeApp(info: AppInfo?) = remove(info)

    // ---------------- 读 ----------------

    @JvmStatic
    fun get(appId: Number?): AppInfo? = appId?.let { byAppId[it.toLong()] }

    @JvmStatic
    fun contains(appId: Number?): Boolean = appId != null && byAppId.containsKey(appId.toLong())

    /** 记录中的最新一份；没有记录时就是传入的这份 */
    @JvmStatic
    fun getLatest(info: AppInfo?): AppInfo? = info?.let { byAppId[it.appid] } ?: info

    @JvmStatic
    fun getAll(): ConcurrentHashMap<Long, AppInfo> = byAppId

    @JvmStatic
    fun getCache(): ConcurrentHashMap<Long, AppInfo> = byAppId

    @JvmStatic
    fun insert(info: AppInfo?) = save(info)

    @JvmStatic
    fun add(info: AppInfo?) = save(info)

    @JvmStatic
    fun putAppInfo(info: AppInfo?) = save(info)

    @JvmStatic
    fun saveAppInfo(info: AppInfo?) = save(info)

    @JvmStatic
    fun saveFull(info: AppInfo?) = save(info)

    @JvmStatic
    fun persist(info: AppInfo?) = save(info)

    @JvmStatic
    fun cache(info: AppInfo?) = save(info)

    @JvmStatic
    fun updateCache(info: AppInfo?) = save(info)

    @JvmStatic
    fun update(info: AppInfo?) = save(info)

    @JvmStatic
    fun refreshAppInfo(info: AppInfo?) = save(info)

    @JvmStatic
    fun getAppInfo(appId: Number?): AppInfo? = get(appId)

    @JvmStatic
    fun getById(appId: Number?): AppInfo? = get(appId)

    @JvmStatic
    fun getByAppId(appId: Number?): AppInfo? = get(appId)

    @JvmStatic
    fun getCached(appId: Number?): AppInfo? = get(appId)

    @JvmStatic
    fun getApp(appId: Number?): AppInfo? = get(appId)

    @JvmStatic
    fun findByAppId(appId: Number?): AppInfo? = get(appId)

    @JvmStatic
    fun isCached(appId: Number?): Boolean = contains(appId)

    @JvmStatic
    fun containsAppId(appId: Number?): Boolean = contains(appId)

    @JvmStatic
    fun isAppCached(appId: Number?): Boolean = contains(appId)

    @JvmStatic
    fun isGameCached(appId: Number?): Boolean = contains(appId)

    @JvmStatic
    fun hasAppId(appId: Number?): Boolean = contains(appId)

    @JvmStatic
    fun containsApp(appId: Number?): Boolean = contains(appId)

    /** 传入记录的 appid 对应的缓存记录 */
    @JvmStatic
    fun query(info: AppInfo?): AppInfo? = info?.let { byAppId[it.appid] }

    /** 传入记录的 appid 对应的缓存记录 */
    @JvmStatic
    fun lookup(info: AppInfo?): AppInfo? = info?.let { byAppId[it.appid] }

    /** 传入记录的 appid 对应的缓存记录 */
    @JvmStatic
    fun find(info: AppInfo?): AppInfo? = info?.let { byAppId[it.appid] }
}
