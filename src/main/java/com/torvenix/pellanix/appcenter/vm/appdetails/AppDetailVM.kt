/*
 * Backs an app detail screen: each public call launches a coroutine in viewModelScope, collects
 * one flow from the lazily built AppRepo and posts the outcome to a MutableLiveData the screen
 * observes, with catch turning failures into a fallback value or nothing. getAppInfo is the one
 * path that merges two requests: both run on the IO dispatcher and write separate fields of one
 * GameInfoEntity, which is posted only after both finish. The plugin dialog path keeps no
 * view-model state; instead, a BooleanRef made for each dialog is shared by its confirm clicks and
 * the download listener to hold back repeated downloads. Running coroutines end with the view
 * model's scope.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import app.common.SystemUtil
import app.common.ToastUtils
import app.repo2.AppRepo
import app.sandbox.SandboxManager
import app.span.DownloadPlugDialog
import app.util3.OkHttpUtils
import com.torvenix.pellanix.appcenter.data.bean.appdetails.CloudGameTimeEntity
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo
import com.torvenix.pellanix.basecommons.bean.GameInfoEntity
import com.torvenix.pellanix.basecommons.bean.ShareInfoEntity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch

class AppDetailVM : BaseViewModel() {
    /**
     * Taken once at construction; context exposes it as an Application for the public parameter
     * helpers.
     */
    private val application = BaseApplication.getAppInstance()
    val context: Application
        get() = application

    val gameInfoLiveData = MutableLiveData<GameInfoEntity>() // 游戏详情数据
    val shareInfoLiveData = MutableLiveData<ShareInfoEntity>() // 分享信息
    val appointmentLiveData = MutableLiveData<Boolean>()
    val cancelAppointmentLiveData = MutableLiveData<Unit>()
    val newGameAppointmentLiveData = MutableLiveData<Unit>()
    val unitLiveData = MutableLiveData<Unit>()
    val collectLiveData = MutableLiveData<Boolean>()
    val noticeLiveData = MutableLiveData<CommonActivityInfo>()
    val wechatOfficialLiveData = MutableLiveData<Boolean>()
    /**
     * Created on first use, so a view model that never calls the network builds no repository.
     */
    private val repo by lazy { AppRepo() }
    val cloudGameTimeLiveData =
        MutableLiveData<CloudGameTimeEntity>() // 云游戏时间信息

    /**
     * Results and errors are both dropped, so callers get no signal back from this call.
     */
    fun checkForUpdates(map: MutableMap<String, Any?>) {
        viewModelScope.launch {
            repo.checkForUpdates(map).catch { }
                .collect { }
        }
    }

    /**
     * 取消收藏
     */
    fun cancelCollect(map: MutableMap<String, String>) {
        viewModelScope.launch {
            // The posted value is the resulting collected state: false once the request succeeds,
            // true when it fails and the item stays collected.
            repo.getRebateToken(map).catch { collectLiveData.postValue(true) }
                .collect { collectLiveData.postValue(false) }
        }
    }

    /**
     * 取消预约
     */
    fun cancelNewGameAppointment(map: Map<String, Any?>) {
        viewModelScope.launch {
            // Uses appointmentLiveData like getNewGameAppointment but with the values swapped:
            // success posts false, while failure posts true because the appointment still stands.
            repo.getRebateString(map).catch { appointmentLiveData.postValue(true) }
                .collect { appointmentLiveData.postValue(false) }
        }
    }

    /**
     * 收藏
     */
    fun collect(map: MutableMap<String, String>) {
        viewModelScope.launch {
            // Mirror of cancelCollect: success posts true, failure posts false.
            repo.getSpecialString(map).catch { collectLiveData.postValue(false) }
                .collect { collectLiveData.postValue(true) }
        }
    }

    fun getShareInfo(map: Map<String, Any?>) {
        viewModelScope.launch {
            // Observers must handle null, which stands for a failed request.
            repo.getShareInfo(map).catch { shareInfoLiveData.postValue(null) }
                .collect { shareInfoLiveData.postValue(it) }
        }
    }

    /**
     * 终极是为了获取游戏详情
     */
    fun getAppInfo(map: Map<String, String>, map2: Map<String, String>) {
        viewModelScope.launch {
            // Both loads below fill this one entity, and each writes its own field, so neither
            // overwrites the other's result.
            val data = GameInfoEntity()
            withContext(Dispatchers.IO) {
                // Both loads are started before either is awaited, so they run concurrently.
                val noPerimeter = async { fetchNotPerimeterInfo(map, data) }
                val perimeter = async { fetchPerimeterInfo(map2, data) }
                noPerimeter.await(); perimeter.await()
            }
            // Runs only after withContext returns, that is after both awaits; a failed load leaves
            // its field as the new entity had it.
            gameInfoLiveData.postValue(data)
        }
    }

    /**
     * Collects into the caller's entity instead of returning a value, so it can share that entity
     * with fetchPerimeterInfo.
     */
    private suspend fun fetchNotPerimeterInfo(params: Map<String, String>, entity: GameInfoEntity) {
        repo.getAppInfoResponse(params)
            .catch { it.printStackTrace() }
            .collect {
                // A successful status fills appInfo; otherwise only the status text is kept, and
                // appInfo stays unchanged.
                if (it.isSuccess) {
                    entity.appInfo = it.data()
                } else {
                    entity.status = it.status.toString()
                }
            }
    }

    /**
     * The parameters go to the repository as a new mutable copy, so the caller's map is not
     * changed by the request.
     */
    private suspend fun fetchPerimeterInfo(params: Map<String, String>, entity: GameInfoEntity) {
        // Failures are only logged, so the entity keeps its previous peripheralInfo.
        repo.getPeripheralInfo(params.toMutableMap())
            .catch { it.printStackTrace() }
            .collect {
                entity.peripheralInfo = it
            }
    }

    /**
     * 获取云游戏游玩时间信息
     */
    fun getCloudGamePlayTime(appId: String?) {
        viewModelScope.launch {
            // Copies the shared public parameters into a fresh map so that adding appId does not
            // touch the map the helper returned.
            val map = HashMap<String, Any?>(PublicParamsUtils.getPublicObjectParams(context))
            // A null appId is sent as an empty string rather than left out.
            map["appId"] = appId ?: ""
            // Here too null signals a failed request to observers.
            repo.getCloudGamePlayTime(map).catch { cloudGameTimeLiveData.postValue(null) }
                .collect { cloudGameTimeLiveData.postValue(it) }
        }
    }

    /**
     * 预约更新
     */
    fun getNewGameAppointment(map: Map<String, Any?>) {
        viewModelScope.launch {
            // true means the appointment was made; false covers any error.
            repo.getSharedUrl(map).catch { appointmentLiveData.postValue(false) }
                .collect { appointmentLiveData.postValue(true) }
        }
    }

    /**
     * 获取公众号
     */
    fun getWechatOfficial(map: Map<String, Any?>) {
        viewModelScope.launch {
            // Any failure or missing answer reads as false, the same as an unbound state; only when
            // both states equal 1 is true posted.
            repo.getWechatOfficial(map).catch { wechatOfficialLiveData.postValue(false) }
                .collect { wechatOfficialLiveData.postValue(it.wechatState == 1 && it.officialState == 1) }
        }
    }

    /**
     * 消息未读列表
     */
    fun noticeUnreadList(map: MutableMap<String, String>) {
        viewModelScope.launch {
            // Errors are swallowed; the unread notice goes to noticeLiveData as it is.
            repo.vipCustomerInfo(map).catch { }
                .collect { noticeLiveData.postValue(it) }
        }
    }

    /**
     * 上报应用用户交互行为
     */
    fun reportBehavior(appId: Int, behavior: String) {
        viewModelScope.launch {
            val application = BaseApplication.getAppInstance()
            // Public parameters go in first, then the three call-specific keys, so behavior, appId
            // or uuId replace any same-named public entry.
            val params: MutableMap<String, Any?> = PublicParamsUtils.getPublicObjectParams(application).toMutableMap()
            params["behavior"] = behavior
            params["appId"] = appId
            params["uuId"] = SystemUtil.getUuId(application)
            // Errors are caught before collect, so a failed report never reaches the user.
            repo.reportBehavior(params).catch { it.printStackTrace() }.collect { }
        }
    }

    /**
     * 标记为已读
     */
    fun setMsgReadIdState(map: MutableMap<String, Any?>) {
        viewModelScope.launch {
            // unitLiveData fires only on failure; success posts nothing.
            repo.setMsgReadIdState(map).catch { unitLiveData.postValue(Unit) }
                .collect { }
        }
    }


    /**
     * 即刻下载插件
     */
    fun showDownloadPlugDialog(
        activity: Activity,
        downloadUrl: String?,
        type: Int,
        updateContent: String?,
        startPlug: () -> Unit
    ) {
        // Lives as long as this dialog's listeners: it turns true on the first confirm click that
        // starts a download and is handed on to the download listener.
        val isDownloading32 = Ref.BooleanRef()
        val dialog: DownloadPlugDialog = DownloadPlugDialog.create(activity, type, updateContent)
        // Cancel closes the dialog and goes straight to startPlug without downloading anything.
        dialog.cancelListener =
            View.OnClickListener { v -> dismissAndStartPlug(dialog, startPlug, v) }
        dialog.confirmListener =
            View.OnClickListener { v ->
                startDownload(
                    downloadUrl,
                    activity,
                    isDownloading32,
                    dialog,
                    v
                )
            }
        // Avoids calling show on a dialog that is already visible.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    companion object {
        private fun startDownload(
            downloadUrl: String?,
            activity: Activity,
            isDownloading32: Ref.BooleanRef,
            dialog: DownloadPlugDialog,
            view: View?
        ) {
            // TextUtils.isEmpty is true for both null and an empty string, so either one shows the
            // error toast and starts nothing.
            if (TextUtils.isEmpty(downloadUrl)) {
                ToastUtils.showToast(
                    activity,
                    "下载链接错误"
                )
                return
            }
            // Ignore repeated clicks while the 32-bit package is downloading
            if (!isDownloading32.element) {
                // Set before the request starts, so a second click during the call is ignored.
                isDownloading32.element = true
                // The file name carries the online version code; for example, a version code of 57
                // gives "jb32_57.apk".
                val name = "jb32_" + SandboxManager.aiGetOnlineVersionCode(activity) + ".apk"
                // The safe call skips the download when getInstance returns no client.
                OkHttpUtils.getInstance(null)?.downloadApkByName(
                    name,
                    downloadUrl,
                    AppDetailVMDownloadListener(activity, dialog, isDownloading32)
                )
            }
        }

        /**
         * Dismisses first so the dialog is gone before startPlug runs.
         */
        private fun dismissAndStartPlug(dialog: DownloadPlugDialog, startPlug: () -> Unit, view: View?) {
            dialog.dismiss()
            startPlug()
        }
    }
}
