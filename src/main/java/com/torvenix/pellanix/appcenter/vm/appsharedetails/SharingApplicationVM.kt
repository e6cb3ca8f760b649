/*
 * Builds request parameter maps for publishing an app share or editing an existing one, sends them
 * through AppRepo, and reports the outcomes as LiveData. getUploadInfo asks OssUploadRepo for
 * upload info for a module and posts it to uploadResult, or null on failure. shareApp and
 * updateShareApp both post an AppShareResult to the same shareResult. Each request starts from
 * PublicParamsUtils.getParams on the app context, then adds fields from AppShareInfo, values read
 * from the local APK through ApkFileHelper, and parsed tag ids. Network work runs in
 * viewModelScope, so it is cancelled along with the ViewModel.
 */
package com.torvenix.pellanix.appcenter.vm.appsharedetails

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ApkFileHelper
import app.common.PublicParamsUtils
import app.constants.AppConstants
import app.repo.OssUploadRepo
import app.repo2.AppRepo
import app.util3.SystemUserCache
import com.pellanix.greendaolib.bean.AppShareInfo
import com.google.gson.Gson
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.AppShareResult
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.GameTagsInfo
import com.torvenix.pellanix.basecommons.bean.UploadInfo
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class SharingApplicationVM : BaseViewModel() {

    /**
     * Application-wide context from BaseApplication rather than an Activity, used for the common
     * request parameters and for the failure strings read through getString.
     */
    private val application: Application = BaseApplication.appInstance

    /**
     * Both shareApp and updateShareApp post here, and each posted result carries the packageName
     * of the app the call was made for.
     */
    val shareResult = MutableLiveData<AppShareResult>()
    /**
     * Null means the upload-info request failed, and a non-null value is what OssUploadRepo
     * emitted.
     */
    val uploadResult = MutableLiveData<UploadInfo?>()
    fun getContext(): Application {
        return application
    }

    /**
     * Created on first access, so the repository is only built once a share or update is sent.
     */
    val apiService: AppRepo by lazy {
        AppRepo()
    }

    fun getUploadInfo(module: String) {
        // The upload-info flow is collected in viewModelScope without blocking the calling thread;
        // results go out through postValue, so callers on any thread can observe uploadResult.
        viewModelScope.launch {
            // The user id falls back to an empty string when no user is cached.
            OssUploadRepo.instance
                .getUploadInfo(SystemUserCache.loadCache()?.userId?.toString() ?: "", module)
                .catch {
                    it.printStackTrace()
                    uploadResult.postValue(null)
                }.collect {
                    uploadResult.postValue(it)
                }
        }
    }

    /**
     * 分享应用
     */
    fun shareApp(appShareInfo: AppShareInfo) {
        val params = PublicParamsUtils.getParams(application)

        //应用名称
        params["name"] = appShareInfo.name
        //版本名
        params["version"] = appShareInfo.version
        //版本号
        params["versionCode"] = appShareInfo.versionCode
        //包名
        params["packageName"] = appShareInfo.packageName
        //图标key
        params["icon"] = appShareInfo.uploadImgIcon
        //应用简介
        params["introduction"] = appShareInfo.introduction
        //应用物理地址
        params["downloadUrl"] = appShareInfo.apkObjectKey
        //文件大小
        params["size"] = appShareInfo.size
        //签名信息
        params["signature"] = appShareInfo.signature
        //应用功能特色
        params["features"] = appShareInfo.features
        //应用唯一标识
        params["identification"] = appShareInfo.identification
        params["sixtyFourSign"] = appShareInfo.sixtyFourSign
        params["frameworkSign"] = ApkFileHelper.getFrameworkSign(appShareInfo.apkLocalFile)
        // Native library folders from the local APK are joined with commas, and substring cuts off
        // the trailing comma, so folders A and B become "A,B". The field is sent only when the
        // folder count exceeds AppConstants.pendingIndex.
        if (ApkFileHelper.getLibFolders(appShareInfo.apkLocalFile).size > AppConstants.pendingIndex) {
            val stringBuffer = StringBuffer()
            for (appLibFolder in ApkFileHelper.getLibFolders(appShareInfo.apkLocalFile)) {
                stringBuffer.append(appLibFolder).append(",")
            }
            val appLibFolder = stringBuffer.toString()
            params["appLibFolder"] =
                appLibFolder.substring(0, appLibFolder.length - 1)
        }
        //分享人昵称
        if (TextUtils.isEmpty(SystemUserCache.loadCache()?.nickname)) {
            params["nickname"] = SystemUserCache.loadCache()?.username.toString()
        } else {
            params["nickname"] = SystemUserCache.loadCache()?.nickname.toString()
        }
        //游戏标签id集
        if (appShareInfo.addedTagList != null && appShareInfo.addedTagList.size > 0) {
            val builder = StringBuilder()
            for (tagId in appShareInfo.addedTagList) {
                try {
                    builder.append(
                        Gson().fromJson(
                            tagId,
                            GameTagsInfo.TagListBean::class.java
                        ).tagId
                    ).append(",")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (!TextUtils.isEmpty(builder.toString())) {
                params["ids"] = builder.toString()
            }
        }

        //应用截图集
        if (appShareInfo.uploadImgKeys != null && appShareInfo.uploadImgKeys.size > 0) {
            // Screenshots are sent as indexed keys in list order, so two keys become
            // screenshots[0] and screenshots[1].
            for (i in appShareInfo.uploadImgKeys.indices) {
                val key = "screenshots[$i]"
                params[key] = appShareInfo.uploadImgKeys[i]
            }
        }
        // One result object is filled in by either the catch branch or the collect branch and then
        // posted.
        val result = AppShareResult()
        result.packageName = appShareInfo.packageName
        viewModelScope.launch {
            apiService.shareSuccess(params).catch({
                it.printStackTrace()
                result.requestSuccess = false
                // A non-empty ApiException message from the server is shown as it is. Any other
                // failure, or an ApiException with an empty message, falls back to the share_fail
                // string.
                if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                    it.errorMsg?.let {
                        result.msg = it
                    }
                } else {
                    result.msg = getContext().getString(R.string.share_fail)
                }
                shareResult.postValue(result)
            }).collect {
                // A null emission posts nothing, so observers only hear of success when the
                // repository returns a body, whose appId is copied into the result.
                it?.let {
                    result.requestSuccess = true
                    result.appId = it.appId
                    shareResult.postValue(result)
                }
            }
        }
    }

    /**
     * 修改应用
     */
    fun updateShareApp(
        appShareInfo: AppShareInfo,
        deleteScreenshotIds: List<String>?
    ) {
        // Only the editable fields and the appId of the existing share are sent. Version, size,
        // signatures and the download key are not part of this request.
        val params = PublicParamsUtils.getParams(application)
        params["name"] = appShareInfo.name
        params["introduction"] = appShareInfo.introduction
        params["features"] = appShareInfo.features
        params["identification"] = appShareInfo.identification
        params["appId"] = appShareInfo.appId

        // The icon key is added only when uploadImgIcon is non-empty.
        if (!TextUtils.isEmpty(appShareInfo.uploadImgIcon)) {
            params["icon"] = appShareInfo.uploadImgIcon
        }

        params["frameworkSign"] = ApkFileHelper.getFrameworkSign(appShareInfo.apkLocalFile)
        if (ApkFileHelper.getLibFolders(appShareInfo.apkLocalFile).size > AppConstants.pendingIndex) {
            val stringBuffer = StringBuffer()
            for (appLibFolder in ApkFileHelper.getLibFolders(appShareInfo.apkLocalFile)) {
                stringBuffer.append(appLibFolder).append(",")
            }
            val appLibFolder = stringBuffer.toString()
            params["appLibFolder"] =
                appLibFolder.substring(0, appLibFolder.length - 1)
        }

        //应用截图集
        if (appShareInfo.uploadImgKeys != null && appShareInfo.uploadImgKeys.size > 0) {
            for (i in appShareInfo.uploadImgKeys.indices) {
                val key = "screenshots[$i]"
                params[key] = appShareInfo.uploadImgKeys[i]
            }
        }

        //删除的应用截图id集
        if (deleteScreenshotIds != null && deleteScreenshotIds.size > 0) {
            for (i in deleteScreenshotIds.indices) {
                val key = "deleteScreenshotIds[$i]"
                params[key] = deleteScreenshotIds[i]
            }
        }

        //游戏标签id集
        if (appShareInfo.addedTagList != null && appShareInfo.addedTagList.size > 0) {
            val builder = StringBuilder()
            for (tagId in appShareInfo.addedTagList) {
                try {
                    builder.append(
                        Gson().fromJson(
                            tagId,
                            GameTagsInfo.TagListBean::class.java
                        ).tagId
                    ).append(",")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (!TextUtils.isEmpty(builder.toString())) {
                params["ids"] = builder.toString()
            }
        }
        val result = AppShareResult()
        result.packageName = appShareInfo.packageName

        viewModelScope.launch {
            apiService.getShareSuccess(params).catch {
                it.printStackTrace()
                result.requestSuccess = false
                if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                    it.errorMsg?.let {
                        result.msg = it
                    }
                } else {
                    // The error message is chosen the same way as in shareApp, but the fallback
                    // text is update_fail.
                    result.msg = getContext().getString(R.string.update_fail)
                }
                shareResult.postValue(result)
            }.collect {
                // Unlike shareApp, every emission, null included, counts as success, and no appId
                // is set on the result.
                result.requestSuccess = true
                shareResult.postValue(result)
            }
        }
    }
}
