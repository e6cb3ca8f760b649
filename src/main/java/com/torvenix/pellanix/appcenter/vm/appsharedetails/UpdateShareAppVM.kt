/*
 * Fetches upload credentials and submits app-share updates, handing every outcome to observers
 * through LiveData instead of return values. getUploadInfo posts an UploadInfo for the cached
 * system user and a module, or null on failure. updateUpgradeApp and upgradeApp each flatten an
 * AppShareInfo on top of the common public params, send the map through AppRepo inside
 * viewModelScope, and post an AppShareResult to the same shared LiveData. The two submit paths
 * differ only in the fields they send and the repo call they use.
 */
package com.torvenix.pellanix.appcenter.vm.appsharedetails

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.repo.OssUploadRepo
import app.repo2.AppRepo
import app.common.PublicParamsUtils
import app.util3.SystemUserCache

import com.pellanix.greendaolib.bean.AppShareInfo
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.AppShareResult
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.UploadInfo
import com.torvenix.pellanix.basecommons.network.ApiException

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class UpdateShareAppVM : BaseViewModel() {

    val context: Application = BaseApplication.getAppInstance()
    private val shareResultMutableLiveData: MutableLiveData<AppShareResult> = MutableLiveData()
    /**
     * Returns the same instance as the private field, so observers of either see identical posts.
     */
    val shareResultLiveData: MutableLiveData<AppShareResult> get() = shareResultMutableLiveData

    private val uploadInfoMutableLiveData: MutableLiveData<UploadInfo> = MutableLiveData()
    val uploadInfoLiveData: MutableLiveData<UploadInfo> get() = uploadInfoMutableLiveData

    /**
     * Lazy, so the repo is built on the first submit call.
     */
    val apiService by lazy { AppRepo() }

    fun getUploadInfo(module: String) {
        // The upload-info flow is collected in viewModelScope without blocking the calling thread.
        viewModelScope.launch {
            // Falls back to an empty string when there is no cached user or userId.
            val userId = SystemUserCache.getSystemUserCache()?.userId?.toString() ?: ""
            // A failed flow posts null, so observers of uploadInfoLiveData must handle a null
            // value.
            OssUploadRepo.instance.getUploadInfo(userId, module)
                .catch { it.printStackTrace(); uploadInfoMutableLiveData.postValue(null) }
                .collect { uploadInfoMutableLiveData.postValue(it) }
        }
    }

    fun updateUpgradeApp(appShareInfo: AppShareInfo) {
        // Public params come first, so any same-named key set below overwrites them.
        val tempMap: MutableMap<String, Any> =
            PublicParamsUtils.buildParamsAny(context)
        tempMap["appId"] = appShareInfo.appId
        tempMap["icon"] = appShareInfo.uploadImgIcon
        tempMap["name"] = appShareInfo.name
        tempMap["introduction"] = appShareInfo.introduction
        tempMap["features"] = appShareInfo.features
        tempMap["updateContent"] = appShareInfo.updateContent

        // Each screenshot becomes its own indexed key: with two keys the map gains screenshots[0]
        // and screenshots[1]; a null or empty list adds none.
        if (appShareInfo.uploadImgKeys != null && appShareInfo.uploadImgKeys.size > 0) {
            val size: Int = appShareInfo.uploadImgKeys.size
            for (i in 0 until size) {
                tempMap["screenshots[$i]"] = appShareInfo.uploadImgKeys[i]
            }
        }

        // Created before launching so both the error and success branches fill one object;
        // packageName is set up front so a failed result still identifies its app.
        val result = AppShareResult()
        result.packageName = appShareInfo.packageName
        viewModelScope.launch {
            apiService.getShareSuccessByParams(tempMap).catch {
                it.printStackTrace()
                result.requestSuccess = false
                // msg is set only for an ApiException with a non-empty errorMsg; other failures
                // leave it at the AppShareResult default.
                if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                    result.msg = it.errorMsg
                }
                shareResultMutableLiveData.postValue(result)
            }.collect {
                // A null emission posts nothing, so observers get no update for it.
                if (it != null) {
                    result.requestSuccess = true
                    result.appId = it.appId
                    shareResultMutableLiveData.postValue(result)
                }
            }
        }
    }

    /**
     * Unlike updateUpgradeApp, also sends package metadata (identification, version, versionCode,
     * size, packageName, signature) and uses getShareSuccessByCode.
     */
    fun upgradeApp(appShareInfo: AppShareInfo) {
        val tempMap: MutableMap<String, Any> = PublicParamsUtils.buildParamsAny(context)
        tempMap["appId"] = appShareInfo.appId
        tempMap["icon"] = appShareInfo.uploadImgIcon
        tempMap["name"] = appShareInfo.name
        tempMap["introduction"] = appShareInfo.introduction
        tempMap["features"] = appShareInfo.features
        tempMap["identification"] = appShareInfo.identification
        // The apk object key is sent as downloadUrl; no URL is built here.
        tempMap["downloadUrl"] = appShareInfo.apkObjectKey
        tempMap["version"] = appShareInfo.updatePackageVersion
        tempMap["versionCode"] = appShareInfo.updatePackageVersionCode
        tempMap["size"] = appShareInfo.updatePackageSize
        tempMap["packageName"] = appShareInfo.packageName
        tempMap["signature"] = appShareInfo.signature
        tempMap["updateContent"] = appShareInfo.updateContent

        if (appShareInfo.uploadImgKeys != null && appShareInfo.uploadImgKeys.size > 0) {
            val size: Int = appShareInfo.uploadImgKeys.size
            for (i in 0 until size) {
                tempMap["screenshots[$i]"] = appShareInfo.uploadImgKeys[i]
            }
        }

        val result = AppShareResult()
        result.packageName = appShareInfo.packageName
        viewModelScope.launch {
            // Failure and success handling match updateUpgradeApp.
            apiService.getShareSuccessByCode(tempMap).catch {
                it.printStackTrace()
                result.requestSuccess = false
                if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                    result.msg = it.errorMsg
                }
                shareResultMutableLiveData.postValue(result)
            }.collect {
                if (it != null) {
                    result.requestSuccess = true
                    result.appId = it.appId
                    shareResultMutableLiveData.postValue(result)
                }
            }
        }
    }

}
