/*
 * Backs the sandbox start screen by running SandboxRepo requests in viewModelScope and publishing
 * each result, or null on failure, through its own MutableLiveData field. Most methods follow the
 * same pattern: build or pass parameters, collect the flow, post the value, and on error call
 * handlerError and post null. The update check is more involved. getAppPackageInfo queries one
 * package, getUpdateList compares up to two server lines against the installed version, and
 * setInfo turns a newer line into a download record. That record is stored in AppInfoCache, added
 * to BMDownloadService's app list when needed, and posted to mModUpdateInfoData.
 */
package com.torvenix.pellanix.sandbox.vm

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gf.p.bean.UserCloudArchiveBean
import com.torvenix.pellanix.basecommons.base.BaseApplication
import app.common.PublicParamsUtils
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.utils.BmLog
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.download.bean.AppListInfo
import com.torvenix.pellanix.sandbox.bean.AdvContentData
import com.torvenix.pellanix.sandbox.bean.ModSpeedFilesBean
import com.torvenix.pellanix.sandbox.bean.ModStartEntity
import com.torvenix.pellanix.sandbox.bean.ReportReasonEntity
import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import com.torvenix.pellanix.sandbox.utils.RandomCode
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.service.BMDownloadService
import app.common.AppUtils
import app.download2.DownloadManager
import app.install.DownloadFlowHelper
import app.install.PackageScanner
import app.util3.TextFormatter
import app.cache.AppInfoCache
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Every request is launched in viewModelScope, so in-flight collection stops when the ViewModel is
 * cleared; results are posted with postValue, so observers receive them on the main thread.
 */
class SandboxStartVM : BaseViewModel() {

    //获取意见反馈原因列表
    val mReportReasonEntityData = MutableLiveData<List<ReportReasonEntity>?>()

    //mod启动信息
    val mModStartData = MutableLiveData<ModStartEntity?>()

    //存档信息提交结果
    val mSaveCloudData = MutableLiveData<String?>()

    //mod更新信息
    val mModUpdateInfoData = MutableLiveData<AppInfo?>()

    //存档意见反馈
    val mCloudFeedBack = MutableLiveData<String?>()

    //游戏心愿
    val mAppWish = MutableLiveData<String?>()

    //开屏接口
    val mAdvContentData = MutableLiveData<AdvContentData?>()

    //云存档用户信息
    val mUserCloudData = MutableLiveData<UserCloudArchiveBean?>()

    //用户云存档接口调用状态
    val mUserReportSuccess = MutableLiveData<String?>()


    //获取单个应用信息
    fun getAppPackageInfo(pkg: String, md5: String, appId: String) {
        Log.w("devlog", "hashMap.size =$pkg")
        // An appId of "" or "1999999" is sent as "0"; any other value, e.g. "42", is sent
        // unchanged.
        val id: String = if (appId == "" || appId == "1999999") {
            "0"
        } else {
            appId
        }

        viewModelScope.launch {
            // The common parameters are extended with indexed list keys for a single entry at
            // index 0; a non-null response map, keyed by package name, goes straight to
            // getUpdateList.
            SandboxRepo.listAppPackageInfo(PublicParamsUtils.buildCommonParams(BaseApplication.appInstance).apply {
                put("appPackageNameDtoList[0].packageName", pkg)
                put("appPackageNameDtoList[0].appMD5", md5)
                put("appPackageNameDtoList[0].appId", id)
            }).catch {
                handlerError(it)
            }.collect {
                it?.let { getUpdateList(it) }
            }
        }
    }


    fun getUpdateList(hashMap: HashMap<String, List<AppListInfo>>) {
        Log.w("devlog", "hashMap.size =${hashMap.size}")
        if (hashMap.size == 0) {
            return
        }
        // Each key is a package name and each value is the server's list of lines for it; packages
        // not found in PackageScanner.appInfoCache are skipped, since there is no installed
        // version to compare against.
        val set: Set<Map.Entry<String, List<AppListInfo>>> = hashMap.entries
        for (entry: Map.Entry<String, List<AppListInfo>> in set) {
            val key = entry.key
            val value: List<AppListInfo> = entry.value
            val info = PackageScanner.appInfoCache[key] ?: continue
            Log.w("devlog", "info =${info}")
            // 只有线路1的更新会停止检查后续线路
            var isSerUpdate = false

            val size: Int = value.size
            for (i in 0..<size) {
                if (isSerUpdate) {
                    break
                }
                val `object`: AppListInfo? = value.get(i)
                Log.w("devlog", "appListInfo = ${`object`}")
                if (i == 0) {
                    if (`object` == null) {
                        continue
                    }
                    if (!TextUtils.isEmpty(`object`.packageName)) {
                        //判断两条线路 code
                        val code0: Int = TextFormatter.parseIntOrDefault(`object`.versionCode, 0)
                        Log.w("devlog", "info ==${code0}")
                        val code2: Int = info.getVersioncode()
                        Log.w("devlog", "info ==${code2}")
                        if (code0 > code2) {//已有更新
                            //开始更新
                            isSerUpdate = true
                            setInfo(info, `object`, 1)
                        }
                    }
                } else if (i == 1) {
                    if (`object` == null) {
                        continue
                    }

                    if (!TextUtils.isEmpty(`object`.packageName)) {
                        //判断两条线路 code
                        val code1: Int = TextFormatter.parseIntOrDefault(`object`.versionCode, 0)
                        var md5: String? = info.getAppMd5()
                        if (md5 == null) {
                            md5 = ""
                        }
                        val code2: Int = info.getVersioncode()
                        if (TextUtils.isEmpty(md5)) {
                            if (code1 > code2) {//已有更新
                                setInfo(info, `object`, 2)
                            }
                        } else {
                            if (code1 > code2) {//已有更新
                                setInfo(info, `object`, 2)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Resolves the record to update in three steps: an AppInfoCache entry with the server id, then
     * a BMDownloadService list entry with the same package name, then the passed-in installed info
     * rebuilt as a new download. Only the first matching path runs, and each one ends by posting
     * to mModUpdateInfoData.
     */
    private fun setInfo(info: AppInfo, appListInfo: AppListInfo, modListId: Int) {
        if (AppInfoCache.hasAppId(appListInfo.id)) {//已缓存下载更新数据
            val infos = AppInfoCache.getByAppId(appListInfo.id)

            infos?.setAutoResume(true)
            // 版本号处理逻辑
            val currentVersion = infos?.getVersion()
            // The "版本:" prefix marks a version string that has already been rewritten, so the
            // "old->new" text is set only once. Example: installed "1.2", server "1.3" gives
            // "版本:1.2->1.3", and a repeat call leaves it unchanged.
            if (currentVersion.isNullOrEmpty() || !currentVersion.contains("版本:")) {
                infos?.setVersion("版本:${info.getVersion()}->${appListInfo.version}")
            }

            infos?.setAppMd5(appListInfo.appMd5)
            // An entry already at status 3 keeps its state and progress; any other status is moved
            // to 3 with state 7 and progress reset to 0.
            if (infos?.getAppstatus() != 3) {
                infos?.setAppstatus(3)
                infos?.setState(7)
                infos?.setProgress(0)
            }
            infos?.setVersioncode(TextFormatter.parseIntOrDefault(appListInfo.versionCode, 0))
            infos?.setIcon(appListInfo.icon)
            infos?.setDownloadUrl(appListInfo.downloadUrl)
            infos?.setModDetailsId(appListInfo.id.toLong())
            infos?.setModListId(modListId.toLong())
            // The stored size is replaced only when it equals 1L; any other size already recorded
            // is kept.
            if (infos?.getGameSize() == 1L) {
                infos?.setGameSize(appListInfo.size)
            }

            AppInfoCache.update(infos)
            mModUpdateInfoData.postValue(infos)
        } else {//  下载
            // 先尝试从下载列表中查找
            val serviceManager = BMDownloadService.a(BaseApplication.appInstance)
            val appList = serviceManager?.appList
            appList?.let {
                for (appInfo in it) {
                    // Matching here is by package name, not by server id, because the cache lookup
                    // by id has already failed.
                    if (TextUtils.equals(appListInfo.packageName, appInfo.apppackagename)) {
                        // 找到已存在的AppInfo对象，更新其状态
                        val infos = AppInfoCache.getByAppId(appInfo.appid) ?: return
                        infos.let {
                            it.setAutoResume(true)
                            if (TextUtils.isEmpty(it.getVersion()) || it.getVersion()?.contains("版本:") == false) {
                                it.setVersion("版本:${info.getVersion()}->${appListInfo.version}")
                            }
                            it.setAppMd5(appListInfo.appMd5)
                            if (it.getAppstatus() != 3) {
                                it.setAppstatus(3)
                                it.setState(7)
                                it.setProgress(0)
                            }
                            // A save path is built only when none exists, using the entry's own
                            // app name, so an existing download location is kept.
                            if (TextUtils.isEmpty(it.getApksavedpath())) {
                                it.setApksavedpath(
                                    DownloadManager.buildSavePath(
                                        it.getAppname(),
                                        appListInfo.id.toLong(),
                                        appListInfo.downloadUrl
                                    )
                                )
                            }
                            if (it.getGameSize() == 1L) {
                                it.setGameSize(appListInfo.size)
                            }

                            it.setVersioncode(
                                TextFormatter.parseIntOrDefault(
                                    appListInfo.versionCode,
                                    0
                                )
                            )
                            it.setApppackagename(appListInfo.packageName)
                            it.setIcon(appListInfo.icon)
                            it.setDownloadUrl(appListInfo.downloadUrl)
                            it.setModListId(modListId.toLong())
                            it.setModDetailsId(appListInfo.id.toLong())
                            AppInfoCache.update(it)
                            mModUpdateInfoData.postValue(it)
                            return
                        }
                    }
                }

            }
            // 下载列表中未找到时，用传入的应用信息生成下载任务
            if (info.getVersion().isNullOrEmpty() || !info.getVersion()?.contains("版本:")!!) {
                info.setVersion("版本:${info.getVersion()}->${appListInfo.version}")
            }
            info.setAutoResume(true)
            info.setAppMd5(appListInfo.appMd5)
            // Unlike the cached paths, status, state and progress are set unconditionally here
            // because the record is being created fresh from the installed info.
            info.setAppstatus(3)
            info.setVersioncode(TextFormatter.parseIntOrDefault(appListInfo.versionCode, 0))
            info.setState(7)
            info.setProgress(0)
            info.setAppid(appListInfo.id.toLong())
            info.setApksavedpath(
                DownloadManager.buildSavePath(
                    appListInfo.name,
                    appListInfo.id.toLong(),
                    appListInfo.downloadUrl
                )
            )
            info.setAppname(appListInfo.name)
            info.setApppackagename(appListInfo.packageName)
            info.setIcon(appListInfo.icon)
            info.setDownloadUrl(appListInfo.downloadUrl)
            info.setModListId(modListId.toLong())
            info.setGameSize(appListInfo.size)
            info.setModDetailsId(appListInfo.id.toLong())
            // Called after every field of the new record is filled and before the record is
            // registered anywhere, so it sees the final values.
            DownloadFlowHelper.markModFromTags(appListInfo, info)
            val serviceManager1 = BMDownloadService.a(BaseApplication.appInstance)

            if (serviceManager1 != null) {
                val appList1 = serviceManager1.appList
                var isFind1 = false
                // The record is appended only if no entry with the same appid is already in the
                // service list, so repeated update checks do not add duplicates.
                for (appInfo in appList1) {
                    if (appInfo.getAppid() == info.getAppid()) {
                        isFind1 = true
                        break
                    }
                }
                if (!isFind1) {
                    serviceManager1.getAppList().add(info)
                }
            }
            // The record is inserted and then updated in the cache before being posted, so
            // observers and later lookups by appid find the same object.
            AppInfoCache.insert(info)
            AppInfoCache.update(info)
            mModUpdateInfoData.postValue(info)
        }
    }


    //获取意见反馈原因列表
    fun reaSonList(params: Map<String, String>) {
        // On error, null is posted after handlerError so an observer waiting for the list still
        // receives a result.
        viewModelScope.launch {
            SandboxRepo.reaSonList(params).catch {
                handlerError(it)
                mReportReasonEntityData.postValue(null)
            }.collect {
                mReportReasonEntityData.postValue(it)
            }
        }
    }

    //获取mod启动信息
    fun modStartInfo(params: Map<String, String>) {
        viewModelScope.launch {
            SandboxRepo.modStartInfo(params).catch {
                handlerError(it)
                mModStartData.postValue(null)
            }.collect {
                mModStartData.postValue(it)
            }
        }
    }

    //修改联系方式
    fun modifyContact(contactInfo: String?) {
        viewModelScope.launch {
            // Errors are printed and passed to handlerError; no LiveData is posted for this request.
            SandboxRepo.modifyContact(PublicParamsUtils.getPublicParamsObject(BaseApplication.appInstance).apply {
                // A missing user or token is sent as an empty token, and a null contact is sent as
                // an empty string. The local cache, however, is saved with the original
                // possibly-null value.
                put("token", SystemUserCache.getCurrentInstance()?.token ?: "")
                put("contact", contactInfo ?: "")
            }).catch {
                it.printStackTrace()
                handlerError(it)
            }.collect {
                // keep the locally cached contact in sync once the server accepted it
                SystemUserCache.saveContactInformation(contactInfo)
                BmLog.i("用户联系方式已更新~")
            }
        }
    }

    //查询云存档下载信息
    fun queryDowloadCloudInfo(params: Map<String, String>) {
        viewModelScope.launch {
            SandboxRepo.queryDowloadCloudInfo(params).catch {
                handlerError(it)
                mUserCloudData.postValue(null)
            }.collect {
                mUserCloudData.postValue(it)
            }
        }
    }

    //存档意见反馈
    fun cloudFeedBack(params: Map<String, String>) {
        viewModelScope.launch {
            SandboxRepo.cloudFeedBack(params).catch {
                handlerError(it)
                mCloudFeedBack.postValue(null)
            }.collect {
                mCloudFeedBack.postValue(it)
            }
        }
    }

    //游戏心愿
    fun appWish(params: Map<String, String>) {
        viewModelScope.launch {
            SandboxRepo.appWish(params).catch {
                handlerError(it)
                mAppWish.postValue(null)
            }.collect {
                // The server payload is ignored; any successful emission posts this fixed
                // confirmation text, and failure posts null.
                mAppWish.postValue("恭喜您许愿成功,我们会尽快处理...")
            }
        }
    }

    //奖励记录列表
    fun listRewardRecord(params: Map<String, String>) {
        viewModelScope.launch {
            // The response is collected and discarded; only errors have an effect, through
            // handlerError.
            SandboxRepo.listRewardRecord(params).catch {
                handlerError(it)
            }.collect { }
        }
    }

    //开屏接口
    fun advOpen() {
        viewModelScope.launch {
            // Errors here skip handlerError and only post null, so a failed ad request just yields
            // an empty result for observers.
            SandboxRepo.advOpen().catch {
                mAdvContentData.postValue(null)
            }.collect {
                mAdvContentData.postValue(it)
            }
        }
    }

    //用户提交信息
    fun saveCloudInfo(params: HashMap<String, String>) {
        // The caller's map is modified in place: it gains a 32-character random identification and
        // the app's version code, overwriting any values already present under those keys.
        params["identification"] = RandomCode.getRandomString(32)
        params["version"] =
            AppUtils.getVersionCode(BaseApplication.appInstance).toString()

        viewModelScope.launch {
            SandboxRepo.updateCloudInfo(params).catch {
                handlerError(it)
                mSaveCloudData.postValue(null)
            }.collect {
                mSaveCloudData.postValue(it)
            }
        }
    }

    //上报用户云存档存储信息
    fun saveArchiveUsing(params: Map<String, String>) {
        viewModelScope.launch {
            // Both errors and results are discarded, so this report gives no feedback to the UI.
            SandboxRepo.saveArchiveUsing(params).catch { }.collect { }
        }
    }

    fun requestSpeedFile(params: Map<String, String>) {
        viewModelScope.launch {
            // Failures post null after handlerError, so observers of mSpeedFileData can tell a
            // failed request from a pending one.
            SandboxRepo.requestSpeedFile(params).catch {
                handlerError(it)
                mSpeedFileData.postValue(null)
            }.collect {
                mSpeedFileData.postValue(it)
            }
        }
    }

    // 加速文件数据
    val mSpeedFileData = MutableLiveData<ModSpeedFilesBean?>()

}
