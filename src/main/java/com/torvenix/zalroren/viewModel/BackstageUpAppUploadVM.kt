/*
 * Checks a locally stored app-share record and sends it to the storage repository, either as a new
 * app or as an update to an existing one. Each public method first requires non-empty etName and
 * features. If either is missing, it writes an error message onto the record, saves the row
 * through the greenDAO session and posts a failure UpHttpUpdateEvent without making any request.
 * Otherwise it copies the record's fields into the common params map, joining list fields with
 * commas, and runs the request in viewModelScope. A response whose status equals SdkConfig.mode
 * deletes the row and posts a success event. Any other response, and any thrown error, stores a
 * message on the row and posts a failure event, so callers learn the result only through EventBus.
 */
package com.torvenix.zalroren.viewModel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.pellanix.greendaolib.bean.AppWebDiskInfo
import com.pellanix.greendaolib.db.SyvimexDBManager
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.basecommons.utils.BmLog
import com.torvenix.zalroren.bean.event.UpHttpUpdateEvent
import app.common.ApkFileHelper
import app.common.PublicParamsUtils
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.constants.AppConstants
import syvimex.sdk.SdkConfig
import zalroren.storage.ZalroRenStorageRepo

class BackstageUpAppUploadVM : BaseViewModel() {
    /**
     * The repository is built only when apiService is first read. A call that stops at validation
     * therefore never creates it.
     */
    private val apiLazy = lazy { ZalroRenStorageRepo() }
    val apiService by apiLazy

    /**
     * Publishes a new app. Unlike updateApp, it sends version, versionCode, downloadUrl, size,
     * md5, signature and permissions whatever their values, with no upload-state checks.
     */
    fun appAddUpload(context: Context, appShareInfo: AppWebDiskInfo) {
        // Starts from the common parameters built from the context. The request keys below are put
        // into this map and replace any common key with the same name.
        val params = PublicParamsUtils.buildParamsAny(context)
        // app名称
        if (TextUtils.isEmpty(appShareInfo.etName)) {
            // The message is saved to the row so the failure remains in the database. DAO
            // exceptions are caught and ignored, so the event is posted even if the update fails.
            appShareInfo.errorMsg = "应用名称未填"
            try {
                val appWebDiskInfoDao =
                    SyvimexDBManager.getInstance().getDaoSession().getAppWebDiskInfoDao()
                appWebDiskInfoDao.update(appShareInfo)
            } catch (e: java.lang.Exception) {
            }
            EventBus.getDefault().post(UpHttpUpdateEvent(false, appShareInfo))
            // Returns before any request field is set or the network is touched.
            return
        }

        // Checked only after the name passes, so a record missing both fields stores only the name
        // message.
        if(TextUtils.isEmpty(appShareInfo.features)){
            appShareInfo.errorMsg = "UP主说未填"
            try {
                val appWebDiskInfoDao =
                    SyvimexDBManager.getInstance().getDaoSession().getAppWebDiskInfoDao()
                appWebDiskInfoDao.update(appShareInfo)
            } catch (e: java.lang.Exception) {
            }
            EventBus.getDefault().post(UpHttpUpdateEvent(false, appShareInfo))
            return
        }

        params["name"] = appShareInfo.etName
        params["icon"] = appShareInfo.uploadImgIcon
        params["features"] = appShareInfo.features
        params["packageName"] = appShareInfo.packageName
        params["version"] = appShareInfo.version
        params["versionCode"] = appShareInfo.versionCode

        // downloadUrl carries apkObjectKey rather than a field named as a URL.
        params["downloadUrl"] = appShareInfo.apkObjectKey
        params["size"] = appShareInfo.size
        params["downloadUrlMd5"] = appShareInfo.downloadUrlMd5
        params["signature"] = appShareInfo.signature

        // Joins the keys with a comma between items and none at the end, so ["k1","k2","k3"]
        // becomes "k1,k2,k3". attribute is sent only inside this branch, so a record with no image
        // keys sends neither key.
        if (appShareInfo.uploadImgKeys!=null && appShareInfo.uploadImgKeys.size>0){
            val sb = StringBuffer()
            appShareInfo.uploadImgKeys.forEachIndexed { index, s ->
                sb.append(s)
                if (index!=appShareInfo.uploadImgKeys.size-1)
                sb.append(",")
            }
            params["upImages"] = sb.toString()
            params["attribute"] = appShareInfo.attributeImg
        }
        params["sixtyFourSign"] = appShareInfo.sixtyFourSign
        // Computed from the local apk file at call time rather than read from a stored field.
        params["frameworkSign"] = ApkFileHelper.getFrameworkSign(appShareInfo.apkLocalFile)
        // The folder list is read once for the size test and again for the join. The key is added
        // only when the count is greater than AppConstants.pendingIndex. Each folder gets a
        // trailing comma, and substring removes the last one, so ["a","b"] becomes "a,b," and then
        // "a,b".
        if (ApkFileHelper.getLibFolders(appShareInfo.apkLocalFile).size>AppConstants.pendingIndex){
            val sb = StringBuffer()
            ApkFileHelper.getLibFolders(appShareInfo.apkLocalFile).forEach { s ->
                sb.append(s).append(",")
            }
            params["appLibFolder"] = sb.toString().substring(0,sb.length-1)
        }
        // In this method, permissions is always present: an empty string when the list is null or
        // empty.
        if (appShareInfo.permissions!=null && appShareInfo.permissions.size>0){
            val sb = StringBuffer()
            appShareInfo.permissions.forEachIndexed { index, s ->
                sb.append(s)
                if (index!=appShareInfo.permissions.size-1)
                    sb.append(",")
            }
            params["permissions"] = sb.toString()
        }else{
            params["permissions"] = ""
        }
        // Writes every parameter, including the common ones, to the debug log under the tag "dev".
        for ((key, value) in params) {
            BmLog.d("dev", "$key -> $value")
        }
        // The method returns at once. The result is handled later in this coroutine, which
        // viewModelScope cancels when the view model is cleared.
        viewModelScope.launch {
            // catch receives exceptions thrown by the upstream flow. Text from an ApiException is
            // used only when it is non-empty. Every other error gets the generic publish-failure
            // message.
            apiService.addApp(params).catch {
                if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                    appShareInfo.errorMsg = "${it.errorMsg}"
                    try {
                        val appWebDiskInfoDao =
                            SyvimexDBManager.getInstance().getDaoSession().getAppWebDiskInfoDao()
                        appWebDiskInfoDao.update(appShareInfo)
                    } catch (e: java.lang.Exception) {
                    }
                }else{
                    appShareInfo.errorMsg = "抱歉，发布失败"
                    try {
                        val appWebDiskInfoDao =
                            SyvimexDBManager.getInstance().getDaoSession().getAppWebDiskInfoDao()
                        appWebDiskInfoDao.update(appShareInfo)
                    } catch (e: java.lang.Exception) {
                    }
                }
                // Posted after the row update in both catch branches, so subscribers see the
                // record as it was saved.
                EventBus.getDefault().post(UpHttpUpdateEvent(false, appShareInfo))
            }
                .collect {
                    // Only a status equal to SdkConfig.mode counts as success. A null
                    // response falls into the failure branch, because it?.status is then null.
                    if (it?.status == SdkConfig.mode) {

                        // The row is deleted before errorMsg is set. The success text therefore
                        // exists only on the in-memory record carried by the event and is never
                        // written to the database.
                        try {
                            val appWebDiskInfoDao =
                                SyvimexDBManager.getInstance().getDaoSession().getAppWebDiskInfoDao()
                            appWebDiskInfoDao.delete(appShareInfo)
                        } catch (e: java.lang.Exception) {
                        }
                        appShareInfo.errorMsg = "成功"
                        EventBus.getDefault().post(UpHttpUpdateEvent(true, appShareInfo))
                    }else{
                        // A non-matching or null response prefers the server's msg. An empty or
                        // null msg falls back to the generic failure text.
                        if (TextUtils.isEmpty(it?.msg)) {
                            appShareInfo.errorMsg = "抱歉，发布失败"
                            try {
                                val appWebDiskInfoDao =
                                    SyvimexDBManager.getInstance().getDaoSession().getAppWebDiskInfoDao()
                                appWebDiskInfoDao.update(appShareInfo)
                            } catch (e: java.lang.Exception) {
                            }
                        }else{
                            appShareInfo.errorMsg = "${it?.msg}"
                            try {
                                val appWebDiskInfoDao =
                                    SyvimexDBManager.getInstance().getDaoSession().getAppWebDiskInfoDao()
                                appWebDiskInfoDao.update(appShareInfo)
                            } catch (e: java.lang.Exception) {
                            }
                        }
                        // One failure event covers both message branches.
                        EventBus.getDefault().post(UpHttpUpdateEvent(false, appShareInfo))
                    }
                }

        }
    }

    /**
     * Edits an existing app identified by appId. Apk-related keys are sent only when apkUploadOver
     * is true, and image keys only when imgUploadOver is true. Within the apk block, most fields
     * are also skipped when empty.
     */
    fun updateApp(context: Context, appShareInfo: AppWebDiskInfo){
        val params = PublicParamsUtils.buildParamsAny(context)
        // app名称
        if (TextUtils.isEmpty(appShareInfo.etName)) {
            appShareInfo.errorMsg = "应用名称未填"
            try {
                val appWebDiskInfoDao =
                    SyvimexDBManager.getInstance().getDaoSession().getAppWebDiskInfoDao()
                appWebDiskInfoDao.update(appShareInfo)
            } catch (e: java.lang.Exception) {
            }
            EventBus.getDefault().post(UpHttpUpdateEvent(false, appShareInfo))
            return
        }

        if(TextUtils.isEmpty(appShareInfo.features)){
            appShareInfo.errorMsg = "UP主说未填"
            try {
                val appWebDiskInfoDao =
                    SyvimexDBManager.getInstance().getDaoSession().getAppWebDiskInfoDao()
                appWebDiskInfoDao.update(appShareInfo)
            } catch (e: java.lang.Exception) {
            }
            EventBus.getDefault().post(UpHttpUpdateEvent(false, appShareInfo))
            return
        }

        params["name"] = appShareInfo.etName
        params["icon"] = appShareInfo.uploadImgIcon
        params["features"] = appShareInfo.features
        params["id"] = appShareInfo.appId
        // Only updateStatus 2 sends type 2, and content is added only when updateContent is
        // non-empty. Every other value, including 0, sends type 1 with no content.
        if (appShareInfo.updateStatus == 2) {
            params["type"] = 2
            if (!TextUtils.isEmpty(appShareInfo.updateContent)) {
                params["content"] = appShareInfo.updateContent
            }
        } else {
            params["type"] = 1
        }
        params["packageName"] = appShareInfo.packageName
        // 时候有安装包资源更新
        if (appShareInfo.apkUploadOver) {
            params["sixtyFourSign"] = appShareInfo.sixtyFourSign
            params["frameworkSign"] = ApkFileHelper.getFrameworkSign(appShareInfo.apkLocalFile)

            if (!TextUtils.isEmpty(appShareInfo.version)) {
                params["version"] = appShareInfo.version
            }
            if (!TextUtils.isEmpty(appShareInfo.versionCode)) {
                params["versionCode"] = appShareInfo.versionCode
            }
            if (!TextUtils.isEmpty(appShareInfo.apkObjectKey)) {
                params["downloadUrl"] = appShareInfo.apkObjectKey
            }
            // size is a Long, and 0 counts as unset. A record with size 0 omits the key.
            if (appShareInfo.size!=0L) {
                params["size"] = appShareInfo.size
            }

            if (!TextUtils.isEmpty(appShareInfo.downloadUrlMd5)){
                params["downloadUrlMd5"] = appShareInfo.downloadUrlMd5
            }

            if (!TextUtils.isEmpty(appShareInfo.signature)){
                params["signature"] = appShareInfo.signature
            }

            // Same join and trailing-comma trim as in appAddUpload, with the same pendingIndex
            // threshold.
            if (ApkFileHelper.getLibFolders(appShareInfo.apkLocalFile).size>AppConstants.pendingIndex){
                val sb = StringBuffer()
                ApkFileHelper.getLibFolders(appShareInfo.apkLocalFile).forEach { s ->
                    sb.append(s).append(",")
                }
                params["appLibFolder"] = sb.toString().substring(0, sb.length - 1)
            }
            // Unlike appAddUpload, this method omits permissions when the list is null or empty
            // instead of sending an empty string.
            if (appShareInfo.permissions!=null && appShareInfo.permissions.size>0){
                val sb = StringBuffer()
                appShareInfo.permissions.forEachIndexed { index, s ->
                    sb.append(s)
                    if (index!=appShareInfo.permissions.size-1)
                        sb.append(",")
                }
                params["permissions"] = sb.toString()
            }
        }

        // Images need imgUploadOver and at least one key. attribute is added only when non-empty,
        // whereas appAddUpload sends it whenever images exist.
        if (appShareInfo.imgUploadOver && appShareInfo.uploadImgKeys!=null && appShareInfo.uploadImgKeys.size>0){
            val sb = StringBuffer()
            appShareInfo.uploadImgKeys.forEachIndexed { index, s ->
                sb.append(s)
                if (index!=appShareInfo.uploadImgKeys.size-1)
                    sb.append(",")
            }
            params["upImages"] = sb.toString()
            if (!TextUtils.isEmpty(appShareInfo.attributeImg)){
                params["attribute"] = appShareInfo.attributeImg
            }
        }

        for ((key, value) in params) {
            BmLog.d("dev", "$key -> $value")
        }
        viewModelScope.launch {
            apiService.updateApp(params)
                .catch {
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                        appShareInfo.errorMsg = "${it.errorMsg}"
                        // Every failure path in updateApp sets apkUploadOver to true before
                        // saving. A later updateApp call on the saved row therefore includes the
                        // apk block.
                        appShareInfo.apkUploadOver = true
                        try {
                            val appWebDiskInfoDao =
                                SyvimexDBManager.getInstance().getDaoSession().getAppWebDiskInfoDao()
                            appWebDiskInfoDao.update(appShareInfo)
                        } catch (e: java.lang.Exception) {
                        }
                    }else{
                        appShareInfo.errorMsg = "抱歉，发布失败"
                        appShareInfo.apkUploadOver = true
                        try {
                            val appWebDiskInfoDao =
                                SyvimexDBManager.getInstance().getDaoSession().getAppWebDiskInfoDao()
                            appWebDiskInfoDao.update(appShareInfo)
                        } catch (e: java.lang.Exception) {
                        }
                    }
                    // Posted once after either catch branch has updated the row.
                    EventBus.getDefault().post(UpHttpUpdateEvent(false, appShareInfo))
                }
                .collect {
                    // Same success rule as publish: the status must equal SdkConfig.mode,
                    // and then the row is deleted before the event is posted.
                    if (it?.status == SdkConfig.mode) {
                        // On success the row is removed. A failed delete is ignored, and the
                        // success event is still posted.
                        try {
                            val appWebDiskInfoDao =
                                SyvimexDBManager.getInstance().getDaoSession().getAppWebDiskInfoDao()
                            appWebDiskInfoDao.delete(appShareInfo)
                        } catch (e: java.lang.Exception) {
                        }
                        appShareInfo.errorMsg = "成功"
                        EventBus.getDefault().post(UpHttpUpdateEvent(true, appShareInfo))
                    }else{
                        // Handles a status other than SdkConfig.mode or a null response. The
                        // server msg is used when non-empty, otherwise the generic text, and
                        // apkUploadOver is set in both branches.
                        if (TextUtils.isEmpty(it?.msg)) {
                            appShareInfo.errorMsg = "抱歉，发布失败"
                            appShareInfo.apkUploadOver = true
                            try {
                                val appWebDiskInfoDao =
                                    SyvimexDBManager.getInstance().getDaoSession().getAppWebDiskInfoDao()
                                appWebDiskInfoDao.update(appShareInfo)
                            } catch (e: java.lang.Exception) {
                            }
                        }else{
                            appShareInfo.errorMsg = "${it?.msg}"
                            appShareInfo.apkUploadOver = true
                            try {
                                val appWebDiskInfoDao =
                                    SyvimexDBManager.getInstance().getDaoSession().getAppWebDiskInfoDao()
                                appWebDiskInfoDao.update(appShareInfo)
                            } catch (e: java.lang.Exception) {
                            }
                        }
                        // Failure event for every non-success response, sent after the row update.
                        EventBus.getDefault().post(UpHttpUpdateEvent(false, appShareInfo))
                    }
                }
        }
    }
}
