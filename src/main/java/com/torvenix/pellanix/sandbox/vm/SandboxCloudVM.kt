/*
 * Backs the cloud save screens with an Android ViewModel that fetches, saves, shares, renames,
 * deletes and reviews cloud archives. It also handles fuzzy game search, report reasons and the
 * compatibility switches. Each public method takes or builds a string parameter map and launches a
 * coroutine in viewModelScope, so the work is cancelled when the ViewModel is cleared. The
 * coroutine collects a SandboxRepo Flow, posts successes to LiveData, and mostly turns failures
 * into a posted null, empty string or -1. Some results go to shared fields that screens observe
 * across calls; other methods return a fresh MutableLiveData per call, which the caller must
 * observe itself.
 */
package com.torvenix.pellanix.sandbox.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torvenix.pellanix.basecommons.utils.BmLog
import com.torvenix.pellanix.sandbox.bean.ReportReasonEntity
import com.torvenix.pellanix.sandbox.bean.StateBean
import android.content.Context
import android.text.TextUtils
import com.gf.p.bean.UserCloudArchiveBean
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.forum.bean.FuzzySearchInfo
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.sandbox.bean.ArchiveAuditBean
import com.torvenix.pellanix.sandbox.bean.ArchiveAuditFileBean
import com.torvenix.pellanix.sandbox.bean.ArchiveBean
import com.torvenix.pellanix.sandbox.bean.ArchiveDetailsEntity
import com.torvenix.pellanix.sandbox.bean.BmShareInfoBean
import com.torvenix.pellanix.sandbox.bean.CloudEntity
import com.torvenix.pellanix.sandbox.bean.CloudFileBean
import com.torvenix.pellanix.sandbox.bean.FilePublishedBean
import com.torvenix.pellanix.sandbox.bean.PlayerArchiveEntity
import com.torvenix.pellanix.sandbox.bean.event.Mod64CloudEvent
import com.torvenix.pellanix.sandbox.utils.RandomCode
import app.common.ChannelUtils
import app.common.PublicParamsUtils

class SandboxCloudVM : BaseViewModel() {

    /**
     * Kotlin callers read these LiveData through getter-style functions; the properties' own
     * getters already have these JVM names, so the functions get others.
     */
    @JvmName("saveCloudInfoLiveData")
    fun getMSaveCloudInfo(): MutableLiveData<String> = mSaveCloudInfo

    @JvmName("cloudEntitysLiveData")
    fun getMCloudEntitys(): MutableLiveData<CloudEntity> = mCloudEntitys

    @JvmName("cloudDatasLiveData")
    fun getMCloudDatas(): MutableLiveData<CloudFileBean> = mCloudDatas

    /**
     * Wraps the one name in a single-key map with no common params; a failure posts null, so
     * observers must treat null as "no results" rather than expect an empty list.
     */
    fun getFuzzySearchList(game_name: String) {
        viewModelScope.launch {
            val hashMaps = hashMapOf<String, String>()
            hashMaps["game_name"] = game_name
            SandboxRepo.getFuzzySearchList(hashMaps)
                .catch { fuzzySearchLists.postValue(null) }
                .collect { fuzzySearchLists.postValue(it) }
        }
    }

    /**
     * Only success posts "success"; on failure handlerError runs and editArchiveNameData keeps its
     * previous value, so an observer sees nothing change.
     */
    fun editArchiveName(map: Map<String, String>) {
        viewModelScope.launch {
            SandboxRepo.editArchiveName(map)
                .catch { handlerError(it) }
                .collect { editArchiveNameData.postValue("success") }
        }
    }

    fun getArchiveAuditList(params: Map<String, String>) {
        viewModelScope.launch {
            SandboxRepo.getArchiveAuditList(params)
                .catch {
                    handlerError(it)
                    archiveAuditLists.postValue(null)
                }
                .collect {
                    // toMutableList builds a new mutable list from the result; a null result stays
                    // null through the safe call.
                    archiveAuditLists.postValue(it?.toMutableList())
                }
        }
    }

    /**
     * Unlike the paged overload below, a failure here posts null without calling handlerError.
     */
    fun getCloudFileList(map: Map<String, String>) {
        viewModelScope.launch {
            SandboxRepo.getCloudFileList(map)
                .catch {
                    mCloudDatas.postValue(null)
                }
                .collect {
                    mCloudDatas.postValue(it)
                }
        }
    }

    /**
     * Failures are silent apart from the null post, which observers must handle as "no cloud
     * info".
     */
    fun getCloudInfo(params: Map<String, String>) {
        viewModelScope.launch {
            SandboxRepo.getCloudInfo(params)
                .catch {
                    mCloudEntitys.postValue(null)
                }
                .collect {
                    mCloudEntitys.postValue(it)
                }
        }
    }

    private val mGameOptionEditData = MutableLiveData<String>()

    val gameOptionEditData: LiveData<String>
        get() = mGameOptionEditData

    /**
     * Public and mutable, so callers can post to it directly; saveCloudInfo below only narrows the
     * type to read-only.
     */
    val mSaveCloudInfo = MutableLiveData<String>()

    val saveCloudInfo: LiveData<String>
        get() = mSaveCloudInfo

    /**
     * Posts into a LiveData the caller owns, so several screens can share one holder; null is
     * posted on failure.
     */
    fun reaSonList(
        params: Map<String, String>,
        datas: MutableLiveData<List<ReportReasonEntity>>
    ) {
        viewModelScope.launch {
            SandboxRepo.reaSonList(params).catch {
                datas.postValue(null)
            }.collect {
                datas.postValue(it)
            }
        }
    }

    val mRedirectSwitch = MutableLiveData<StateBean?>()

    val redirectSwitch: LiveData<StateBean?>
        get() = mRedirectSwitch

    /**
     * Calls the same repository endpoint as sandboxCompatibleTapTapConfig; only the caller's map
     * and the LiveData receiving the answer differ, so the two switches never overwrite each
     * other.
     */
    fun sandboxCompatibleRedirectConfig(map: Map<String, String?>) {
        viewModelScope.launch {
            SandboxRepo.sandboxCompatibleConfig(map).catch {
                it.printStackTrace()
                mRedirectSwitch.postValue(null)
            }.collect {
                mRedirectSwitch.postValue(it)
            }
        }
    }

    val mTapTapSwitch = MutableLiveData<StateBean?>()

    val tapTapSwitch: LiveData<StateBean?>
        get() = mTapTapSwitch

    /**
     * Same flow as the redirect version, but the result lands in mTapTapSwitch, with null meaning
     * the request failed.
     */
    fun sandboxCompatibleTapTapConfig(map: Map<String, String?>) {
        viewModelScope.launch {
            SandboxRepo.sandboxCompatibleConfig(map).catch {
                it.printStackTrace()
                mTapTapSwitch.postValue(null)
            }.collect {
                mTapTapSwitch.postValue(it)
            }
        }
    }

    val shareCloudFileData = MutableLiveData<String>()

    /**
     * Posts "" on failure and "success" on success, so observers should compare against "success"
     * rather than test for null.
     */
    fun saveCloudInfo(params: Map<String, String?>) {
        viewModelScope.launch {
            SandboxRepo.updateCloudInfo(params).catch {
                handlerError(it)
                mSaveCloudInfo.postValue("")
            }.collect {
                BmLog.verboseWithTag("dev", "saveCloudInfo-->$it")
                mSaveCloudInfo.postValue("success")
            }
        }
    }

    val mCloudDatas = MutableLiveData<CloudFileBean>()

    val mCloudEntitys = MutableLiveData<CloudEntity>()

    val mShareData = MutableLiveData<BmShareInfoBean>()

    val archiveAuditLists = MutableLiveData<MutableList<ArchiveAuditBean>>()

    val auditSwitchData = MutableLiveData<Mod64CloudEvent>()

    val editArchiveNameData = MutableLiveData<String>()

    val fuzzySearchLists = MutableLiveData<List<FuzzySearchInfo>>()

    val tagList = MutableLiveData<List<ArchiveBean>>()

    /**
     * 上报
     */
    fun advReport(map: Map<String, String>) {
        // The outcome is only logged and nothing is posted, so callers cannot observe whether the
        // report went through.
        viewModelScope.launch {
            SandboxRepo.advReport(
                map
            ).catch {
                it.printStackTrace()
                // An ApiException with a non-empty errorMsg logs that message; any other error
                // logs the generic failure line.
                if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                    BmLog.info("上报失败~" + it.errorMsg)
                } else {
                    BmLog.info("上报失败~")
                }
            }.collect {
                BmLog.info("上报成功~")
            }
        }
    }

    /**
     * Returns a new LiveData per call so each audited row gets its own answer; for example,
     * auditing row 3 posts 3 on success, while any failure posts -1.
     */
    fun archiveAudit(
        title: String,
        id: Int,
        auditStatus: Int,
        shareId: Long,
        appId: Long,
        reason: String,
        remark: String,
        position: Int,
        tagIds : String
    ): MutableLiveData<Int> {
        // Starts from the common request params and adds the audit fields as strings; numeric ids
        // are sent in decimal form.
        val map = PublicParamsUtils.getCommonParams(BaseApplication.appInstance)
        map["id"] = id.toString()
        map["auditStatus"] = auditStatus.toString()
        map["shareId"] = shareId.toString()
        map["reason"] = reason
        map["remark"] = remark
        map["appId"] = appId.toString()
        map["title"] = title
        map["tagIds"] = tagIds
        val data = MutableLiveData<Int>()
        viewModelScope.launch {
            SandboxRepo.archiveAudit(map).catch {
                handlerError(it)
                data.postValue(-1)
            }.collect {
                data.postValue(position)
            }
        }

        return data
    }

    /**
     * Passes a new mutable copy of params, so the overload receives a MutableMap while the
     * caller's read-only map is left untouched.
     */
    fun archiveDetails(params: Map<String, String>): MutableLiveData<ArchiveDetailsEntity> {
        val data = MutableLiveData<ArchiveDetailsEntity>()
        viewModelScope.launch {
            archiveDetails(params.toMutableMap(), data)
        }
        return data
    }

    /**
     * All audit values arrive as strings; position is handed on unchanged to the overload so its
     * result can be matched to a list row.
     */
    fun auditSwitch(id: String, auditStatus: String, shareId: String, position: Int) {
        val map = PublicParamsUtils.getCommonParams(BaseApplication.appInstance)
        map["id"] = id
        map["auditStatus"] = auditStatus
        map["shareId"] = shareId
        viewModelScope.launch {
            auditSwitch(map, position)
        }
    }

    /**
     * ids is sent as one string, and its separator format is whatever the caller builds; the
     * returned LiveData belongs to this single call.
     */
    fun deleteCloudFile(ids: String): MutableLiveData<String> {
        val map = PublicParamsUtils.getCommonParams(BaseApplication.appInstance)
        map["ids"] = ids
        val data = MutableLiveData<String>()
        viewModelScope.launch {
            deleteCloudFile(map, data)
        }
        return data
    }

    /**
     * Builds the map from common params, unlike the map overload above, and routes failures to
     * editArchiveNameError instead of handlerError.
     */
    fun editArchiveName(
        cloudFileId: Long,
        editAppName: String,
        appId: Long
    ) {
        val map = PublicParamsUtils.getCommonParams(BaseApplication.appInstance)
        map["id"] = cloudFileId.toString()
        map["name"] = editAppName
        map["appId"] = appId.toString()
        viewModelScope.launch {
            SandboxRepo.editArchiveName(map)
                .catch { editArchiveNameError(it) }
                .collect { editArchiveNameData.postValue("success") }
        }
    }

    /**
     * For example, shareId 42 adds "shareId"="42", while -1L leaves the key out; page numbers are
     * sent as decimal strings.
     */
    fun getCloudFileList(appId: String, shareId: Long, pageNum: Int, pageSize: Int) {
        val map = PublicParamsUtils.getCommonParams(BaseApplication.appInstance)
        map["appId"] = appId
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        // -1 means no share id is sent
        if (shareId != -1L) {
            map["shareId"] = shareId.toString()
        }
        viewModelScope.launch {
            SandboxRepo.getCloudFileList(map)
                .catch {
                    // This overload reports the error through handlerError before posting null, so
                    // observers see null in both cases.
                    handlerError(it)
                    mCloudDatas.postValue(null)
                }
                .collect { mCloudDatas.postValue(it) }
        }
    }

    fun getFuzzySearchList(map: Map<String, String>) {
        viewModelScope.launch {
            fetchFuzzySearchList(map)
        }
    }

    /**
     * Each call returns its own nullable LiveData, so paging requests for different pages never
     * mix results.
     */
    fun getListAppDetail(appId: Int, pageNum: Int, pageSize: Int): MutableLiveData<ArchiveAuditFileBean?> {
        val map = PublicParamsUtils.getCommonParams(BaseApplication.appInstance)
        map["appId"] = appId.toString()
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        val data = MutableLiveData<ArchiveAuditFileBean?>()
        viewModelScope.launch {
            fetchListAppDetail(map, data)
        }
        return data
    }

    /**
     * The page size is fixed at "10" whatever the caller wants; status is also passed to
     * fetchListMyShare along with the map.
     */
    fun getListMyShare(pageNum: Int, status: Int): MutableLiveData<FilePublishedBean?> {
        BmLog.verboseTag("dev", "getListMyShare"+status)
        val map = PublicParamsUtils.getCommonParams(BaseApplication.appInstance)
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = "10"
        map["status"] = status.toString()
        val data = MutableLiveData<FilePublishedBean?>()
        viewModelScope.launch {
            fetchListMyShare(map, data, status)
        }
        return data
    }

    fun getShareInfo(params: Map<String, String>) {
        viewModelScope.launch {
            fetchShareInfo(params)
        }
    }

    fun getTagListAll(map: Map<String, String>) {
        viewModelScope.launch {
            loadTagListAll(map)
        }
    }

    /**
     * A fresh holder per call; the caller must observe the returned LiveData, not a shared field.
     */
    fun listArchive(params: Map<String, String>): MutableLiveData<List<PlayerArchiveEntity>> {
        val data = MutableLiveData<List<PlayerArchiveEntity>>()
        viewModelScope.launch {
            listArchive(params, data)
        }
        return data
    }

    fun queryDownloadCloudInfo(params: Map<String, String>): MutableLiveData<UserCloudArchiveBean> {
        val data = MutableLiveData<UserCloudArchiveBean>()
        viewModelScope.launch {
            queryDownloadCloudInfo(params, data)
        }
        return data
    }

    /**
     * Creates one LiveData per call and lets reaSonListCatch decide what a failure posts into it.
     */
    fun reaSonList(params: Map<String, String>): MutableLiveData<List<ReportReasonEntity>> {
        val data = MutableLiveData<List<ReportReasonEntity>>()
        viewModelScope.launch {
            SandboxRepo.reaSonList(params)
                .catch { reaSonListCatch(data) }
                .collect { data.postValue(it) }
        }
        return data
    }

    /**
     * Mutates the caller's map by adding a new 32-character identification and the app version
     * code, so a retry with the same map sends a different identification; common params are not
     * added here.
     */
    fun saveCloudInfo(context: Context, params: MutableMap<String, String>) {
        val randomString = RandomCode.getRandomString(32)
        params["identification"] = randomString
        params["version"] = ChannelUtils.getVersionCode(context).toString()
        viewModelScope.launch {
            SandboxRepo.updateCloudInfo(params)
                .catch {
                    handlerError(it)
                    mSaveCloudInfo.postValue("")
                }
                .collect { mSaveCloudInfo.postValue("success") }
        }
    }

    /**
     * Builds common params from the given context rather than the application instance used
     * elsewhere in this class.
     */
    fun shareCloudFile(
        context: Context,
        appId: Int,
        cloudArchiveId: Long,
        title: String,
        description: String,
        identification: String,
        archiveShareScreenshotsUrl: String
    ) {
        val map = PublicParamsUtils.getCommonParams(context)
        map["appId"] = appId.toString()
        map["cloudArchiveId"] = cloudArchiveId.toString()
        map["title"] = title
        map["description"] = description
        map["identification"] = identification
        // The version key is the fixed string "new" here, while saveCloudInfo sends the numeric
        // version code under the same key.
        map["version"] = "new"
        map["archiveShareScreenshotsUrl"] = archiveShareScreenshotsUrl
        viewModelScope.launch {
            shareCloudFile(map)
        }
    }
}
