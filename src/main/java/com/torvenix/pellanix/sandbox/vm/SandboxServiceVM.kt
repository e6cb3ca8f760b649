/*
 * A singleton view model that turns cloud-save and report requests into repository flows, each
 * launched in viewModelScope. The query, delete and player-list methods build a request map from
 * the shared public params plus values read from MmkvStore and PrefsUtils. They then post a result
 * event on the default EventBus: status 1 when a response arrives, and -1 when the flow fails or
 * the response is null. The upload-save and launch-report results go to the two LiveData fields
 * instead, while the two download reports are only logged.
 */
package com.torvenix.pellanix.sandbox.vm

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.MmkvStore
import app.common.PublicParamsUtils
import app.util3.PrefsUtils
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.utils.BmLog
import com.torvenix.pellanix.sandbox.bean.event.ModDeleteCloudFileEvent
import com.torvenix.pellanix.sandbox.bean.event.ModMyCloudFileEvent
import com.torvenix.pellanix.sandbox.bean.event.ModPlayerCloudFileEvent
import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * As an object, one instance and one viewModelScope serve every caller, so the LiveData values
 * outlive any single screen.
 */
object SandboxServiceVM : BaseViewModel(){
    /**
     * Holds "1" after updateCloudInfo succeeds and null after it fails, so observers tell the
     * outcome apart with a null check.
     */
    val mSandboxSaveColudDatas = MutableLiveData<String>()
    /**
     * Set to true or false by modInfoReport, according to the outcome of the latest report.
     */
    val modInfoReportData = MutableLiveData<Boolean>()

    /**
     * @desc 查询本地ID下载的云存档
     */
    fun queryDowloadCloudInfo(context: Context, packagename: String) {
        val params = PublicParamsUtils.getPublicParams(
            BaseApplication.appInstance
        )
        val appId = MmkvStore.getString("sh_appId")
        Log.w("FloatAidlTools", "packageName = $packagename , appId = $appId")
        params["packageName"] = packagename
        params["appId"] = appId
        // The default -1L means no id is stored, and the cast assumes any stored value is a Long.
        // For example, appId "42" reads the key flag_cloud_file_save_id_42.
        val aLong = PrefsUtils.get(context, "flag_cloud_file_save_id_$appId", -1L) as Long
        if (aLong != -1L) {
            params["id"] = aLong.toString()
        }
        // The flow is collected inside the coroutine, so this method returns before any event is
        // posted.
        viewModelScope.launch {
            // catch handles only upstream errors: it posts one failure event, and collect never
            // runs for that failure.
            SandboxRepo.queryDowloadCloudInfo(params).catch {
                Log.w("FloatAidlTools", "11111")
                val event = ModMyCloudFileEvent()
                event.status = -1
                event.msg = "获取数据失败"
                EventBus.getDefault().post(event)
            }.collect {
                val event = ModMyCloudFileEvent()
                // A non-null response gives status 1 even when its list is empty. In that case msg
                // carries the failure text and list stays unset, so subscribers must check both
                // fields.
                if (it != null) {
                    event.status = 1
                    if (it.userCloudArchiveVos != null && it.userCloudArchiveVos.size > 0) {
                        Log.w("FloatAidlTools", "222222")
                        event.list = it.userCloudArchiveVos
                    } else {
                        Log.w("FloatAidlTools", "333333")
                        event.msg = "获取数据失败"
                    }
                    EventBus.getDefault().post(event)
                } else {
                    Log.w("FloatAidlTools", "444444")
                    event.status = -1
                    event.msg = "获取数据失败"
                    EventBus.getDefault().post(event)
                }

            }
        }
    }

    /**
     * @desc 删除云存档
     */
    fun deleteCloudFile(ids: String) {
        val params = PublicParamsUtils.getPublicParams(
            BaseApplication.appInstance
        )
        // The ids string is passed through unchanged, so any separator format is up to the caller.
        params["ids"] = ids
        viewModelScope.launch {
            SandboxRepo.deleteCloudFile(params).catch {
                val event = ModDeleteCloudFileEvent()
                event.status = -1
                event.msg = "获取数据失败"
                EventBus.getDefault().post(event)
            }.collect {
                val event = ModDeleteCloudFileEvent()
                // A success event is posted for each emitted value, whatever that value contains.
                event.status = 1
                event.msg = "云存档删除成功"
                EventBus.getDefault().post(event)
            }
        }
    }

    /**
     * @desc 云存档下载上报
     */
    fun cloudFileDownReport(map: Map<String, Any>) {
        // The outcome is only logged; no event or LiveData value is produced.
        viewModelScope.launch {
            SandboxRepo.cloudFileDownReport(map).catch {
                BmLog.logger.verboseWithTag("janus_test", "云存档上报失败")
            }.collect {
                BmLog.logger.verboseWithTag("janus_test", "云存档上报成功")
            }
        }
    }


    /**
     * @desc 保存上传成功的云存档到云存档
     */
    fun updateCloudInfo(map: Map<String, String>) {
        viewModelScope.launch {
            SandboxRepo.updateCloudInfo(map).catch {
                BmLog.logger.verboseWithTag("lxy", "保存上传云存档失败")
                // Posting null means observers are still notified on failure.
                mSandboxSaveColudDatas.postValue(null)
            }.collect {
                BmLog.logger.verboseWithTag("lxy", "保存上传云存档成功")
                "1".also { mSandboxSaveColudDatas.postValue(it) }
            }
        }
    }

    /**
     * @desc 获取玩家云存档
     */
    fun getPlayerCloudFile(context: Context, page: String) {
        val appId = MmkvStore.getString("sh_appId")
        // Unlike the other requests, the params are built from the passed context rather than from
        // BaseApplication.appInstance.
        val params = PublicParamsUtils.getPublicParams(context)
        params["appId"] = appId
        params["pageNum"] = page
        // The page size is fixed at 10, and the page number arrives already as text.
        params["pageSize"] = "10"
        val aLong = PrefsUtils.get(context, "flag_cloud_file_save_id_$appId", -1L) as Long
        if (aLong != -1L) {
            // The same stored id as in queryDowloadCloudInfo is used, but here it is sent under
            // the key shareId.
            params["shareId"] = aLong.toString()
        }
        viewModelScope.launch {
            SandboxRepo.getCloudFileList(params).catch {
                val event = ModPlayerCloudFileEvent()
                event.status = -1
                event.msg = "获取数据失败"
                EventBus.getDefault().post(event)
            }.collect {
                val event = ModPlayerCloudFileEvent()
                if (it != null) {
                    event.status = 1
                    if (it.cloudArchiveShareVos != null && it.cloudArchiveShareVos.size > 0) {
                        event.list = it.cloudArchiveShareVos
                        Log.w("lxy", event.list.toString())
                        // sum is set from archiveNum only when the list is non-empty; otherwise it
                        // keeps its default.
                        event.sum = it.archiveNum
                    } else {
                        event.msg = "获取数据失败"
                    }
                    EventBus.getDefault().post(event)
                } else {
                    event.status = -1
                    event.msg = "获取数据失败"
                    EventBus.getDefault().post(event)
                }
            }
        }
    }

    /**
     * @desc 下载上报
     */
    fun getDownloadReport(map: Map<String, String>) {
        // The outcome is only logged, under the "lxy" tag.
        viewModelScope.launch {
            SandboxRepo.getDownloadReport(map).catch {
                BmLog.logger.verboseWithTag("lxy", "google 下载上报失败")
            }.collect {
                BmLog.logger.verboseWithTag("lxy", "google 下载上报成功")
            }
        }
    }

    /**
     * @desc 启动成功或时长上报
     */
    fun modInfoReport(map: Map<String, Any>) {
        viewModelScope.launch {
            SandboxRepo.modInfoReport(map).catch {
                Log.w("onlineTime", "启动成功或时长上报-失败")
                // Posting false lets observers react to a failed report.
                modInfoReportData.postValue(false)
            }.collect {
                Log.w("onlineTime", "启动成功或时长上报-成功")
                modInfoReportData.postValue(true)
            }
        }
    }

}
