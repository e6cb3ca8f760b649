/*
 * Runs a one-shot update check: it scans installed packages, reports them to the server, and turns
 * the per-package build lists that come back into pending-update entries in AppInfoCache.
 * onStartCommand builds the report on the main thread, sends it on IO and hands the response map
 * to processUpdates. processUpdates picks at most one build per package and passes it to
 * applyUpdateInfo, then prunes cached ids that the response did not mention. applyUpdateInfo
 * signals the UI through mainHandler, which re-posts the messages as sticky EventBus events, and
 * the service stops itself two seconds after the response is handled.
 */
package com.torvenix.pellanix.appcenter.ui.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.text.TextUtils
import android.util.Log

import app.cache.AppInfoCache
import app.common.MmkvStore
import app.common.PublicParamsUtils
import app.common2.GsonUtils
import app.constants.AppConstants
import app.download2.DownloadManager
import app.event.DownloadEvent
import app.info.ProgressEvent
import app.install.DownloadFlowHelper
import app.install.ModUpdateChecker
import app.install.PackageScanner
import app.repo2.HomeBaseRepo
import ext.toIntOrDefault

import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.UpdateAppEntity
import com.torvenix.pellanix.basecommons.eventbus.app.AppCacheDeleteEvent
import com.torvenix.pellanix.download.bean.AppListInfo
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.service.BMDownloadService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

class UpdateAppPackageService : Service() {

    /**
     * Set by the first applyUpdateInfo call that queues a DownloadEvent, so one processUpdates
     * pass queues that event at most once; processUpdates clears it after its loop. Every start
     * shares this field, since each onStartCommand launches its own coroutine.
     */
    private var eventPosted: Boolean = false

    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Each start launches a fresh coroutine in a new scope on the IO dispatcher; nothing in
        // this class cancels it.
        CoroutineScope(Dispatchers.IO).launch {
            // Refreshes PackageScanner.appInfoCache before it is read on the main thread below.
            PackageScanner.cacheInstalledApps(this@UpdateAppPackageService)
            val params = withContext(Dispatchers.Main) {
                // Copies the cache values into a list so the loop indexes a fixed snapshot.
                val appinfos = ArrayList(PackageScanner.appInfoCache.values)
                val appSize = appinfos.size
                val json = PublicParamsUtils.getParams(this@UpdateAppPackageService)
                val list = ArrayList<UpdateAppEntity>()
                for (i in 0 until appSize) {
                    // Logging only; auto-resume entries are reported the same way as the others.
                    if (appinfos[i].isAutoResume) {
                        Log.w(
                            "dev_update",
                            "MOD 数据 ${appinfos[i].apppackagename} - > ${appinfos[i].appname}"
                        )
                    }
                    // Packages whose MMKV flag under "u_" plus the package name is true are left
                    // out of the report. A missing package name or MD5 is sent as an empty string,
                    // and an appid of 0 is sent as an empty string rather than "0".
                    if (!MmkvStore.instance.getBoolean("u_" + appinfos[i].apppackagename)) {
                        list.add(
                            UpdateAppEntity(
                                appinfos[i].apppackagename ?: "",
                                appinfos[i].appMd5 ?: "",
                                if (appinfos[i].appid != 0L) appinfos[i].appid.toString() else ""
                            )
                        )
                    }
                }
                // The list is added to the common request params, and the whole object becomes the
                // JSON body below.
                json.put("appPackageNameDtoList", list)
                json
            }
            withContext(Dispatchers.IO) {
                // Exactly one of the catch or collect blocks handles the outcome; if the flow
                // completes without emitting, neither processUpdates nor the delayed stopSelf
                // runs.
                HomeBaseRepo.listAppPackageInfo(
                    GsonUtils.toJson(params).toRequestBody("application/json".toMediaType())
                ).catch {
                    // On a failed report, processUpdates runs with a null map, so the pruning
                    // step is skipped.
                    it.printStackTrace()
                    processUpdates(null)
                    // stopSelf is deferred two seconds and runs on the handler's thread, not on
                    // this coroutine.
                    mainHandler.postDelayed({ this@UpdateAppPackageService.stopSelf() }, 2000)
                }.collect { map ->
                    processUpdates(map as HashMap<String, MutableList<AppListInfo?>?>? ?: HashMap())
                    mainHandler.postDelayed({ this@UpdateAppPackageService.stopSelf() }, 2000)
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Lists the ids that processUpdates checks for pruning: every AppInfoCache entry except the
     * three Google packages and entries whose modListId equals AppConstants.pendingIndex. Each
     * entry contributes its historyId when that is positive and otherwise its appid; for example,
     * historyId 0 and appid 42 contribute 42. The list is sorted by ascending state, which does
     * not change which ids get removed.
     */
    private fun collectAppIds(): MutableList<Long> {
        val cacheMap = AppInfoCache.getAll()
        val appInfos = ArrayList(cacheMap.values)
        appInfos.sortWith(Comparator { first, second ->
            first.state - second.state
        })
        val length = appInfos.size
        val result = ArrayList<Long>()
        for (i in 0 until length) {
            val info = appInfos[i]
            if (
                info.apppackagename == "com.android.vending" ||
                info.apppackagename == "com.google.android.gms" ||
                info.apppackagename == "com.google.android.gsf" ||
                info.modListId == AppConstants.pendingIndex.toLong()
            ) {
                continue
            }
            result.add(if (info.historyId > 0) info.historyId else info.appid)
        }
        return result
    }

    /**
     * Walks the response, which maps an installed package name to its builds: index 0 is the
     * release build, index 1 the pre-release, and later indexes only contribute ids. Each non-null
     * build with a non-zero id that is seen before the loop stops counts as active. Afterwards,
     * every cached id outside that set is removed from AppInfoCache. Packages missing from
     * PackageScanner.appInfoCache are skipped entirely, so none of their build ids are recorded.
     */
    private fun processUpdates(map: HashMap<String, MutableList<AppListInfo?>?>?){
        val activeIds = ArrayList<Long>()
        if (map?.size != 0) {
            val entries = map?.entries ?: return
            entries.forEach { entry ->
                val packageName = entry.key
                val appList = entry.value
                val appInfo = PackageScanner.appInfoCache[packageName] ?: return@forEach
                var findPreRelease = false
                val count = appList?.size ?: 0
                for (index in 0 until count) {
                    // Once the release build has been applied, the loop ends here, so the ids of
                    // the pre-release and any later builds of this package are not added to
                    // activeIds.
                    if (findPreRelease) break
                    val appListInfo = appList?.get(index)
                    // 防止后端返回null
                    if (appListInfo != null && appListInfo.id != 0) {
                        activeIds.add(appListInfo.id.toLong())
                    }
                    if (index == 0) {
                        // 此处为mod_uploads检查
                        if (appListInfo != null && !TextUtils.isEmpty(appListInfo.packageName)) {
                            val pkgName = appListInfo.packageName
                            // A build whose mod upload is recorded with the same version is
                            // skipped. Its id has already been counted as active, and the loop
                            // moves on to the next index.
                            if (
                                ModUpdateChecker.isModUploaded(pkgName) &&
                                ModUpdateChecker.isModUploadVersionMatch(
                                    pkgName,
                                    appListInfo.versionCode.toIntOrDefault(0)
                                )
                            ) {
                                // 已上传过压缩包且版本一致，跳过网络 MOD 更新
                                continue
                            }
                            // The release build applies only when strictly newer. For example,
                            // with installed versioncode 10, a remote "11" gives status 1, while
                            // "10" or an unparsable value (read as 0) falls through to index 1.
                            if (appListInfo.versionCode.toIntOrDefault(0) > appInfo.versioncode) {
                                applyUpdateInfo(appInfo, appListInfo, 1)
                                findPreRelease = true
                            }
                        }
                    } else if (index == 1) {
                        if (appListInfo != null && !TextUtils.isEmpty(appListInfo.packageName)) {
                            val pkg = appListInfo.packageName
                            if (
                                ModUpdateChecker.isModUploaded(pkg) &&
                                ModUpdateChecker.isModUploadVersionMatch(
                                    pkg,
                                    appListInfo.versionCode.toIntOrDefault(0)
                                )
                            ) {
                                continue
                            }
                            // The pre-release status depends on the MD5s. With no local MD5, or
                            // (in the last branch) no remote MD5, only a strictly newer version
                            // counts: status 2 with auto-resume, otherwise 3.
                            val versionCode = appListInfo.versionCode.toIntOrDefault(0)
                            val appInfoMD5 = appInfo.appMd5
                            if (TextUtils.isEmpty(appInfoMD5)) {
                                if (versionCode > appInfo.versioncode && appInfo.isAutoResume) {//自动更新
                                    applyUpdateInfo(appInfo, appListInfo, 2)
                                } else if (versionCode > appInfo.versioncode) {
                                    applyUpdateInfo(appInfo, appListInfo, 3)
                                }
                            } else if (!TextUtils.isEmpty(appListInfo.appMd5)) {
                                // With both MD5s present and auto-resume on, only a strictly newer
                                // version gives status 2; an equal version is never offered.
                                if (appInfo.isAutoResume) {
                                    if (versionCode > appInfo.versioncode) {
                                        applyUpdateInfo(appInfo, appListInfo, 2)
                                    }
                                } else {
                                    // With both MD5s present and no auto-resume, an equal version
                                    // with a different MD5 can still be offered. This happens when no release build
                                    // exists, or when the release build is older than the
                                    // installed one.
                                    if (versionCode > appInfo.versioncode) {
                                        applyUpdateInfo(appInfo, appListInfo, 3)
                                    } else {
                                        val releaseVersion = appList?.get(0)
                                        // Example: installed versioncode 10, release "9" and
                                        // pre-release "10" with a different MD5 give status 3. A
                                        // release of "10" or "12" applies nothing, and so do equal
                                        // MD5s.
                                        if (versionCode == appInfo.versioncode && !TextUtils.equals(appInfoMD5, appListInfo.appMd5)) {
                                            // 如果没有正式版，又需要更新才更新。
                                            if (releaseVersion == null) {
                                                applyUpdateInfo(appInfo, appListInfo, 3)
                                            } else {
                                                // 如果正式版的版本小于当前版本，则更新
                                                if (releaseVersion.versionCode.toIntOrDefault(0) < versionCode) {
                                                    applyUpdateInfo(appInfo, appListInfo, 3)
                                                }
                                            }
                                        }
                                    }
                                }

                            } else {
                                if (versionCode > appInfo.versioncode && appInfo.isAutoResume) {
                                    applyUpdateInfo(appInfo, appListInfo, 2)
                                } else if (versionCode > appInfo.versioncode) {
                                    applyUpdateInfo(appInfo, appListInfo, 3)
                                }
                            }
                        }
                    }
                }
            }
            // Cleared only after a non-empty response, so the next pass can queue a DownloadEvent
            // again.
            eventPosted = false
        }
        // Pruning runs even after an empty response, so then every cached id except the
        // excluded ones is removed.
        val ids = collectAppIds()
        // AppCacheDeleteEvent is posted whenever there was any candidate id, even if every one was
        // active and nothing was removed.
        if (ids.isNotEmpty()){
            ids.forEach { id ->
                if (!activeIds.contains(id)) {
                    val info = AppInfoCache.get(id)
                    AppInfoCache.remove(info)
                }
            }
            EventBus.getDefault().post(AppCacheDeleteEvent())
        }
    }


    /**
     * Marks one package as having a pending update, using build appListInfo and the status chosen
     * by processUpdates (1 for the release build, 2 or 3 for the pre-release). It tries three
     * targets in order: the cache entry keyed by the build's server id, then the first cached
     * entry with the same package name, then the installed appInfo itself, which is re-keyed and
     * registered with the download manager. Each target gets appstatus 3, state 7 and progress 0
     * unless it already has them, an empty fileMd5, and a version label of the form resource
     * string plus old version, "->", new version.
     */
    private fun applyUpdateInfo( appInfo: AppInfo, appListInfo: AppListInfo, pendingStatus: Int) {
        if (AppInfoCache.contains(appListInfo.id)) {
            val cachedInfo = AppInfoCache.get(appListInfo.id)
            var updateStatusChanged = true
            cachedInfo?.apply {
                isAutoResume = appInfo.isAutoResume
                // Unlike the other two targets, this branch rewrites the label every time, so it
                // always shows the installed version against this build.
                version = getString(R.string.updateapp_version) + appInfo.version + "->" + appListInfo.version
                appMd5 = appListInfo.appMd5
                sign =
                    if (appInfo.isAutoResume) "4" else "0"
                secondPlay = if (appInfo.isAutoResume) 1 else AppConstants.pendingIndex
                fileMd5=""
                // An entry already at appstatus 3 with state 7 or 5 keeps its state and progress,
                // and no ProgressEvent is queued for it.
                if (appstatus == 3 && (state == 7 || state == 5)) {
                    updateStatusChanged = false
                } else {
                    appstatus = 3
                    state = 7
                    progress = 0
                }
                // gameSize is replaced only when it equals 1.
                if (gameSize == 1L) {
                    gameSize = appListInfo.size
                }
                modListId = pendingStatus.toLong()
                versioncode = appListInfo.versionCode.toIntOrDefault(0)
                modDetailsId = appListInfo.id.toLong()
                downloadUrl = appListInfo.downloadUrl
            }
            AppInfoCache.save(cachedInfo)
            AppInfoCache.update(cachedInfo)
            val message = Message()
            // Message 0 becomes a sticky ProgressEvent, and it is sent only when the state was
            // reset above.
            if (updateStatusChanged){
                message.what = 0
                message.obj = cachedInfo
                mainHandler.sendMessage(message)
            }
            // Message 1 becomes a sticky DownloadEvent, at most once per pass because of
            // eventPosted.
            if (!eventPosted){
                eventPosted = true
                val msg1 = Message()
                msg1.what = 1
                msg1.obj = cachedInfo
                mainHandler.sendMessage(msg1)
            }

        } else {
            var matchFound = false
            // Iterates a copied snapshot of all cached values. The cast assumes
            // AppInfoCache.getAll returns a ConcurrentHashMap.
            val appInfos = (AppInfoCache.getAll() as ConcurrentHashMap<Long, AppInfo>?)?.values?.let { ArrayList(it) }
            val iterator = appInfos?.iterator()

            while (iterator != null && iterator.hasNext()) {
                if (!matchFound) {
                    val item = iterator.next()
                    val notMatch = !TextUtils.equals(appListInfo.packageName, item.apppackagename)
                    if (notMatch) continue
                    // The match is read again by its appid. If that read yields null, the search
                    // stops with matchFound set, so neither this entry nor appInfo is updated.
                    val otherApp = AppInfoCache.get(item.appid)
                    if (otherApp == null) {
                        matchFound = true
                        break
                    }
                    matchFound = true
                    var updateStatusChanged = true
                    otherApp.apply {
                        isAutoResume = appInfo.isAutoResume
                        sign =
                            if (appInfo.isAutoResume) "4" else "0"
                        secondPlay = if (appInfo.isAutoResume) 1 else AppConstants.pendingIndex
                        // The label is set only when it is missing or lacks the resource prefix,
                        // so an earlier label is kept.
                        if (otherApp.version.isNullOrEmpty() || otherApp.version?.contains(getString(R.string.updateapp_version)) != true) {
                            otherApp.version =
                                getString(R.string.updateapp_version) + appInfo.version + "->" + appListInfo.version
                        }
                        otherApp.appMd5 = appListInfo.appMd5
                        if (otherApp.gameSize == 1L) {
                            otherApp.gameSize = appListInfo.size
                        }
                        if (TextUtils.isEmpty(apksavedpath)) {
                            // This runs before downloadUrl is replaced below, so the path uses the
                            // entry's existing appname and appid and its previous URL.
                            apksavedpath = DownloadManager.buildSavePath(appname, appid, downloadUrl)
                        }
                        otherApp.versioncode = appListInfo.versionCode.toIntOrDefault(0)
                        otherApp.modDetailsId = appListInfo.id.toLong()
                        otherApp.apppackagename = appListInfo.packageName
                        otherApp.icon = appListInfo.icon
                        otherApp.downloadUrl = appListInfo.downloadUrl
                        otherApp.modListId = pendingStatus.toLong()
                        fileMd5=""
                        // Only state 7 prevents the reset here; the first branch also accepts
                        // state 5.
                        if (appstatus == 3 && state == 7) {
                            updateStatusChanged = false
                        } else {
                            appstatus = 3
                            state = 7
                            progress = 0
                        }

                        AppInfoCache.save(otherApp)
                        AppInfoCache.update(otherApp)

                        val message = Message()
                        if (updateStatusChanged){
                            message.what = 0
                            message.obj = otherApp
                            mainHandler.sendMessage(message)
                        }
                        if (!eventPosted){
                            eventPosted = true
                            val msg1 = Message()
                            msg1.what = 1
                            msg1.obj = otherApp
                            mainHandler.sendMessage(msg1)
                        }
                    }
                    break
                }
            }

            if (!matchFound) {
                // No cached entry matched, so the installed AppInfo object taken from
                // PackageScanner.appInfoCache is itself rewritten into a download entry and now
                // carries the build's server id, name and URL.
                appInfo.apply {
                    if (appInfo.version.isNullOrEmpty() || appInfo.version?.contains(getString(R.string.updateapp_version)) != true) {
                        appInfo.version =
                            getString(R.string.updateapp_version) + appInfo.version + "->" + appListInfo.version
                    }
                    appInfo.appMd5 = appListInfo.appMd5
                    appInfo.sign =
                        if (appInfo.isAutoResume) "4" else "0"
                    appInfo.secondPlay = if (appInfo.isAutoResume) 1 else AppConstants.pendingIndex
                    appInfo.appstatus = 3
                    appInfo.versioncode = appListInfo.versionCode.toIntOrDefault(0)
                    appInfo.state = 7
                    appInfo.progress = 0
                    // appid switches to the build's server id, which the duplicate check against
                    // the download manager list compares below.
                    appInfo.appid = appListInfo.id.toLong()
                    appInfo.apksavedpath = DownloadManager.buildSavePath(appListInfo.name, appListInfo.id.toLong(), appListInfo.downloadUrl)
                    appInfo.appname = appListInfo.name
                    appInfo.apppackagename = appListInfo.packageName
                    appInfo.icon = appListInfo.icon
                    appInfo.downloadUrl = appListInfo.downloadUrl
                    appInfo.modListId = pendingStatus.toLong()
                    appInfo.gameSize = appListInfo.size
                    appInfo.modDetailsId = appListInfo.id.toLong()
                    appInfo.fileMd5=""

                    // 标记 MOD 来源
                    DownloadFlowHelper.markModFromTags(appListInfo, appInfo)

                    var found = false
                    val manager = BMDownloadService.getDownloadManager(applicationContext)

                    if (manager != null) {
                        val appList = manager.getAppList()
                        val size = appList.size
                        // The entry is added to the download manager's list only when no entry
                        // there has the same appid; without a manager, it is only cached.
                        for (index in 0 until size) {
                            if (appList[index].appid == appInfo.appid) {
                                found = true
                                break
                            }
                        }
                        if (!found) {
                            manager.getAppList().add(appInfo)
                        }
                    }
                    AppInfoCache.save(appInfo)
                    AppInfoCache.update(appInfo)
                    // This path queues no ProgressEvent, only the once-per-pass DownloadEvent.
                    if (!eventPosted){
                        eventPosted = true
                        val message = Message()
                        message.what = 1
                        message.obj = appInfo
                        mainHandler.sendMessage(message)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Forwards queued messages as sticky EventBus events: what 0 wraps msg.obj in a
         * ProgressEvent, what 1 in a DownloadEvent, and other codes are ignored. Because the
         * events are sticky, subscribers that register later still receive the latest one. The
         * delayed stopSelf calls also run through this handler.
         */
        private val mainHandler: android.os.Handler = object : android.os.Handler(){
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when(msg.what){
                    0-> {
                        EventBus.getDefault().postSticky(ProgressEvent(msg.obj))
                    }
                    1->{
                        EventBus.getDefault().postSticky(DownloadEvent(msg.obj))
                    }
                }
            }
        }
    }
}
