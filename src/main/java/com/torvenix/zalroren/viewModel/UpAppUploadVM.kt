/*
 * Builds request parameter maps for publishing, updating and checking apps on a cloud disk, and
 * sends them through ZalroRenStorageRepo or OssUploadRepo flows collected in viewModelScope.
 * appAddUpload and updateApp first check the edited name and the features text. They then copy
 * fields from an AppWebDiskInfo record into the map, joining lists into comma-separated strings,
 * and report the outcome by setting errorMsg on that same record and posting it to resultLiveData.
 * On success the local database row is deleted; on failure updateApp writes the record back, while
 * appAddUpload changes the row only when validation fails. The other methods are small queries
 * whose callbacks receive a fixed default when the request fails.
 */
package com.torvenix.zalroren.viewModel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ApkFileHelper
import app.common.LoginParamsFactory
import app.common.PublicParamsUtils
import app.constants.AppConstants
import app.repo.OssUploadRepo
import app.util3.SystemUserCache
import syvimex.sdk.SdkConfig
import com.pellanix.greendaolib.bean.AppWebDiskInfo
import com.pellanix.greendaolib.db.SyvimexDBManager
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.UploadInfo
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.basecommons.utils.BmLog
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.catch
import zalroren.storage.ZalroRenStorageRepo

/**
 * Each request runs in viewModelScope, so it is cancelled when the ViewModel is cleared; results
 * are sent with postValue or callbacks rather than returned.
 */
class UpAppUploadVM : BaseViewModel() {
    
    /**
     * Created on first use and then shared by the publish, update, blacklist, space-release and
     * space-validation calls.
     */
    val apiService by lazy { 
        ZalroRenStorageRepo()
    }
    
    /**
     * Carries the same AppWebDiskInfo instance that was passed in, with errorMsg set, so an
     * observer reads errorMsg to tell success from each failure and can match the result to the
     * record it submitted.
     */
    val resultLiveData = MutableLiveData<AppWebDiskInfo>()

    /**
     * 添加APP
     * @param context 上下文
     * @param appShareInfo 要上传的APP
     *
     * 这里要更新数据库的状态
     */
    fun appAddUpload(context: Context, appShareInfo: AppWebDiskInfo) {
        // The map is built before validation because both validation failures return early without
        // using it; it accepts mixed value types such as String, Long and Int.
        val params = PublicParamsUtils.buildParamsAny(context)

        // The name is checked before the features text, so a record missing both reports only the
        // name message. The row is updated so the stored draft keeps the message, and a database
        // error is ignored so the result is still posted.
        if (TextUtils.isEmpty(appShareInfo.etName)) {
            appShareInfo.errorMsg = "应用名称未填"
            try {
                SyvimexDBManager.getInstance().daoSession.appWebDiskInfoDao.update(appShareInfo)
            } catch (e: Exception) {
                // 忽略数据库更新错误
            }
            // Posting and returning here means no network request is made for an incomplete
            // record.
            resultLiveData.postValue(appShareInfo)
            return
        } else if (TextUtils.isEmpty(appShareInfo.features)) {
            appShareInfo.errorMsg = "UP主说未填"
            try {
                SyvimexDBManager.getInstance().daoSession.appWebDiskInfoDao.update(appShareInfo)
            } catch (e: Exception) {
                // 忽略数据库更新错误
            }
            resultLiveData.postValue(appShareInfo)
            return
        }

        //应用名称
        if (TextUtils.isEmpty(appShareInfo.etName)) {
            params["name"] = appShareInfo.name
        } else {
            params["name"] = appShareInfo.etName
        }

        //app图标路径
        params["icon"] = appShareInfo.uploadImgIcon

        //UP主说
        params["features"] = appShareInfo.features

        //app的包名
        params["packageName"] = appShareInfo.packageName

        //APP版本号
        params["version"] = appShareInfo.version

        //APP版本CODE
        params["versionCode"] = appShareInfo.versionCode

        //APK url
        params["downloadUrl"] = appShareInfo.apkObjectKey

        //APK文件大小
        params["size"] = appShareInfo.size

        //APK 的 md5
        params["downloadUrlMd5"] = appShareInfo.downloadUrlMd5

        //签名
        params["signature"] = appShareInfo.signature

        // 如果图片的集合不为空，才要参数
        if (appShareInfo.uploadImgKeys != null && appShareInfo.uploadImgKeys.size > 0) {

            //上传图片的 url
            val buffer = StringBuffer()

            val size = appShareInfo.uploadImgKeys.size

            // Joins the screenshot keys with a comma after every entry except the last, for
            // example ["a", "b", "c"] becomes "a,b,c".
            for ((i, item) in appShareInfo.uploadImgKeys.withIndex()) {
                buffer.append(item)
                if (i != size - 1) {
                    buffer.append(",")
                }
            }

            // The screenshot attribute is sent only together with upImages, so a record with no
            // screenshots sends neither key.
            params["upImages"] = buffer.toString()

            //截图附加属性
            params["attribute"] = appShareInfo.attributeImg
        }

        //sixtyFourSign
        params["sixtyFourSign"] = appShareInfo.sixtyFourSign

        //frameworkSign
        params["frameworkSign"] = ApkFileHelper.frameworkSign(appShareInfo.apkLocalFile)

        //appLibFolder
        if (ApkFileHelper.libFolders(appShareInfo.apkLocalFile).size > AppConstants.pendingIndex) {

            // The lib folders are read a second time for the loop. Every entry gets a trailing
            // comma, and the last character is then cut off, for example ["arm64-v8a", "x86"]
            // gives "arm64-v8a,x86," and then "arm64-v8a,x86".
            val buffer = StringBuffer()
            for (lib in ApkFileHelper.libFolders(appShareInfo.apkLocalFile)) {
                buffer.append(lib)
                buffer.append(",")
            }

            //去除最后多余的 “，” 号
            val result = buffer.toString()
            val finalLibs = result.substring(0, result.length - 1)
            params["appLibFolder"] = finalLibs

        }

        //permissions
        if (appShareInfo.permissions != null && appShareInfo.permissions.size > 0) {

            // Uses the same index-based join as the screenshots; when there are no permissions,
            // the else branch still sends the key with an empty string, so this request always
            // contains permissions.
            val permissionBuffer = StringBuffer()
            val permisionSize = appShareInfo.permissions.size

            for ((i, item) in appShareInfo.permissions.withIndex()) {
                permissionBuffer.append(item)
                if (i != permisionSize - 1) {
                    permissionBuffer.append(",")
                }
            }

            params["permissions"] = permissionBuffer.toString()

        } else {
            params["permissions"] = ""
        }

        // Writes every parameter, including keys and signatures, to the verbose log under a fixed
        // tag.
        for ((key, value) in params) {
            BmLog.logger.verboseWithTag("lxy", "$key -> $value")
        }

        // A thrown ApiException with a non-empty errorMsg passes the server message on, and any
        // other error uses the fixed failure text. In this path the database row is left as it
        // was.
        viewModelScope.launch {
            apiService.addApp(params)
                .catch { throwable ->
                    if (throwable is ApiException && !TextUtils.isEmpty(throwable.errorMsg)) {
                        appShareInfo.errorMsg = throwable.errorMsg
                    } else {
                        appShareInfo.errorMsg = "抱歉，发布失败"
                    }
                    resultLiveData.postValue(appShareInfo)
                }
                .collect { httpResponse ->
                    if (httpResponse?.status == SdkConfig.mode) {
                        // 操作本地数据  删除
                        try {
                            // A status equal to SdkConfig.mode counts as success. The local draft
                            // is then deleted because the app has been published, and a failed
                            // delete is ignored so the success result is still posted.
                            SyvimexDBManager.getInstance().daoSession.appWebDiskInfoDao.delete(appShareInfo)
                        } catch (e: Exception) {
                            // 忽略数据库操作错误
                        }
                        appShareInfo.errorMsg = "成功"
                        resultLiveData.postValue(appShareInfo)
                    } else {
                        // A non-success response keeps the local row unchanged and reports the
                        // server message, or the fixed failure text when the message is empty or
                        // the response is null.
                        if (TextUtils.isEmpty(httpResponse?.msg)) {
                            appShareInfo.errorMsg = "抱歉，发布失败"
                        } else {
                            appShareInfo.errorMsg = httpResponse?.msg
                        }
                        BmLog.logger.verboseWithTag("lxy","addWebDiskApp = ${appShareInfo.errorMsg}")
                        resultLiveData.postValue(appShareInfo)
                    }
                }
        }

    }

    /**
     * 获取上传信息
     *
     * @param module 上传模块
     */
    fun getUploadInfo(module: String, onSuccess: (UploadInfo?) -> Unit) {
        // The flow is collected in viewModelScope, so the calling thread does not wait for the
        // network request; onSuccess runs on the main thread.
        viewModelScope.launch {
            // When no user is cached, an empty string is sent as the user id. Errors are printed
            // and turned into onSuccess(null), so the caller gets one callback for each emitted
            // value or error.
            OssUploadRepo.instance.getUploadInfo(SystemUserCache.getCurrentInstance()?.userId?.toString() ?: "", module).catch { throwable ->
                throwable.printStackTrace()
                onSuccess(null)
            }.collect { onSuccess(it) }
        }
    }

    /**
     * 黑名单集合校验
     *
     * @param context 上下文
     * @param packageName 包名
     * @param appName 应用名称
     * @param onSuccess 回调，返回true表示可以上传，false表示在黑名单中
     */
    fun packageNameBlackName(context: Context, packageName: String?, appName: String?, onSuccess: (Boolean) -> Unit) {
        // Unlike the other requests, this one builds its base parameters with LoginParamsFactory;
        // packageName and name are added only when they are non-empty, so both may be missing.
        val params = LoginParamsFactory.buildParams(context)
        
        // 添加包名参数
        if (!packageName.isNullOrEmpty()) {
            params["packageName"] = packageName
        }

        // 添加应用名称参数
        if (!appName.isNullOrEmpty()) {
            params["name"] = appName
        }
        
        viewModelScope.launch {
            apiService.upUploadIsBlackApp(params)
                .catch { 
                    // Failures do not block the upload: a network error or a non-success status
                    // gives true, and only a success response whose content is exactly true gives
                    // false.
                    onSuccess(true) // 网络异常时默认允许上传
                }
                .collect { httpResponse ->
                    if (httpResponse?.status == SdkConfig.mode) {
                        // content 为 true 表示在黑名单中
                        if (httpResponse.content == true) {
                            onSuccess(false)
                        } else {
                            onSuccess(true)
                        }
                    }else{
                        onSuccess(true)
                    }
                }
        }
    }

    /**
     * 云盘删除，空间增加
     *
     * @param context 上下文
     * @param uploadSize 上传的文件大小
     */
    fun removeUploadSpace(context: Context, uploadSize: Long) {
        // The size is sent without waiting for or checking a result. Errors are swallowed, and a
        // response only produces a log line.
        val params = PublicParamsUtils.buildParamsAny(context)
        params["uploadSize"] = uploadSize

        viewModelScope.launch {
            apiService.removeUploadSpace(params)
                .catch {
                    // 忽略错误
                }
                .collect { httpResponse ->
                    BmLog.logger.verboseWithTag("lxy","removeUploadSpace = 网络请求")
                }
        }
    }

    /**
     * 更新APP
     *
     * @param context 上下文
     * @param appShareInfo 要上传的APP
     */
    fun updateApp(context: Context, appShareInfo: AppWebDiskInfo) {
        // Applies the same two checks as appAddUpload, with the same early return and database
        // update.
        val params = PublicParamsUtils.buildParamsAny(context)

        if (TextUtils.isEmpty(appShareInfo.etName)) {
            appShareInfo.errorMsg = "应用名称未填"
            try {
                SyvimexDBManager.getInstance().daoSession.appWebDiskInfoDao.update(appShareInfo)
            } catch (e: Exception) {
            }
            resultLiveData.postValue(appShareInfo)
            return
        } else if (TextUtils.isEmpty(appShareInfo.features)) {
            appShareInfo.errorMsg = "UP主说未填"
            try {
                SyvimexDBManager.getInstance().daoSession.appWebDiskInfoDao.update(appShareInfo)
            } catch (e: Exception) {
            }
            resultLiveData.postValue(appShareInfo)
            return
        }

        //应用名称
        params["name"] = appShareInfo.etName

        //app图标路径
        params["icon"] = appShareInfo.uploadImgIcon

        //UP主说
        params["features"] = appShareInfo.features

        //appId
        params["id"] = appShareInfo.appId

        // An updateStatus of 2 sends type 2 and an optional content note; any other value,
        // including 0 or 1, sends type 1 with no content.
        if (appShareInfo.updateStatus == 2) {
            params["type"] = 2

            //如果内容不为空，才传
            if (!TextUtils.isEmpty(appShareInfo.updateContent)) {
                params["content"] = appShareInfo.updateContent
            }

        } else {
            params["type"] = 1
        }

        //app的包名
        params["packageName"] = appShareInfo.packageName

        //只有apk上传完成，才会添加签名、版本等信息
        if (appShareInfo.apkUploadOver) {

            //sixtyFourSign
            params["sixtyFourSign"] = appShareInfo.sixtyFourSign

            //frameworkSign
            params["frameworkSign"] = ApkFileHelper.frameworkSign(appShareInfo.apkLocalFile)

            //APP版本号
            if (!TextUtils.isEmpty(appShareInfo.version)) {
                params["version"] = appShareInfo.version
            }

            //APP版本CODE
            if (!TextUtils.isEmpty(appShareInfo.versionCode)) {
                params["versionCode"] = appShareInfo.versionCode
            }

            //APK url
            if (!TextUtils.isEmpty(appShareInfo.apkObjectKey)) {
                params["downloadUrl"] = appShareInfo.apkObjectKey
            }

            //APK文件大小
            if (appShareInfo.size != 0L) {
                params["size"] = appShareInfo.size
            }

            //APK 的 md5
            if (!TextUtils.isEmpty(appShareInfo.downloadUrlMd5)) {
                params["downloadUrlMd5"] = appShareInfo.downloadUrlMd5
            }

            //签名
            if (!TextUtils.isEmpty(appShareInfo.signature)) {
                params["signature"] = appShareInfo.signature
            }

            //appLibFolder
            if (ApkFileHelper.libFolders(appShareInfo.apkLocalFile).size > AppConstants.pendingIndex) {

                //添加文件夹 ， so 文件夹
                val buffer = StringBuffer()
                for (lib in ApkFileHelper.libFolders(appShareInfo.apkLocalFile)) {
                    buffer.append(lib)
                    buffer.append(",")
                }
                //去除最后多余的 “，” 号
                val result = buffer.toString()
                val finalLibs = result.substring(0, result.length - 1)
                params["appLibFolder"] = finalLibs
            }

            //permissions
            if (appShareInfo.permissions != null && appShareInfo.permissions.size > 0) {

                val permissionBuffer = StringBuffer()

                val permisionSize = appShareInfo.permissions.size

                for ((i, item) in appShareInfo.permissions.withIndex()) {
                    permissionBuffer.append(item)
                    if (i != permisionSize - 1) {
                        permissionBuffer.append(",")
                    }
                }

                params["permissions"] = permissionBuffer.toString()

            }
        }

        // 只有截图图片上传成功后，才会添加这些参数
        if (appShareInfo.imgUploadOver) {

            // 如果当前上传的截图列表不为空，才要参数
            if (appShareInfo.uploadImgKeys != null && appShareInfo.uploadImgKeys.size > 0) {

                // 上传图片的 url
                val buffer = StringBuffer()

                val size = appShareInfo.uploadImgKeys.size

                for ((i, item) in appShareInfo.uploadImgKeys.withIndex()) {
                    buffer.append(item)
                    if (i != size - 1) {
                        buffer.append(",")
                    }
                }

                params["upImages"] = buffer.toString()

                //截图附加属性
                if (!TextUtils.isEmpty(appShareInfo.attributeImg)) {
                    params["attribute"] = appShareInfo.attributeImg
                }
            }
        }

        for ((key, value) in params) {
            BmLog.logger.verboseWithTag("lxy", "$key -> $value")
        }

        viewModelScope.launch {
            apiService.updateApp(params)
                .catch { throwable ->
                    if (throwable is ApiException && !TextUtils.isEmpty( throwable.errorMsg)) {
                        // On an error, apkUploadOver is forced to true and the record is saved. A
                        // later updateApp call on this stored record will therefore include the
                        // APK fields.
                        appShareInfo.errorMsg = throwable.errorMsg
                        appShareInfo.apkUploadOver = true
                        try {
                            SyvimexDBManager.getInstance().daoSession.appWebDiskInfoDao.update(appShareInfo)
                        } catch (e: Exception) {
                            // 忽略数据库更新错误
                        }
                    } else {
                        appShareInfo.errorMsg = "抱歉，发布失败"
                        appShareInfo.apkUploadOver = true
                        try {
                            SyvimexDBManager.getInstance().daoSession.appWebDiskInfoDao.update(appShareInfo)
                        } catch (e: Exception) {
                            // 忽略数据库更新错误
                        }
                    }
                    resultLiveData.postValue(appShareInfo)
                }
                .collect { httpResponse ->
                    if (httpResponse?.status == SdkConfig.mode) {
                        // On success the draft row is deleted, as in appAddUpload; errorMsg is set
                        // before the delete, and a delete failure does not stop the post.
                        appShareInfo.errorMsg = "成功"
                        try {
                            SyvimexDBManager.getInstance().daoSession.appWebDiskInfoDao.delete(appShareInfo)
                        } catch (e: Exception) {
                            // 忽略数据库操作错误
                        }
                        resultLiveData.postValue(appShareInfo)
                    } else {
                        // Both failure branches set apkUploadOver to true and save the row, like
                        // the catch path, and differ only in whether the server message or the
                        // fixed text is stored.
                        if (TextUtils.isEmpty(httpResponse?.msg)) {
                            appShareInfo.errorMsg = "抱歉，发布失败"
                            appShareInfo.apkUploadOver = true
                            try {
                                SyvimexDBManager.getInstance().daoSession.appWebDiskInfoDao.update(appShareInfo)
                            } catch (e: Exception) {
                                // 忽略数据库更新错误
                            }

                        } else {
                            appShareInfo.errorMsg = httpResponse?.msg
                            appShareInfo.apkUploadOver = true
                            try {
                                SyvimexDBManager.getInstance().daoSession.appWebDiskInfoDao.update(appShareInfo)
                            } catch (e: Exception) {
                                // 忽略数据库更新错误
                            }

                        }
                        resultLiveData.postValue(appShareInfo)
                    }
                }
        }
    }

    /**
     * 校验空间大小
     *
     * @param context 上下文
     * @param uploadSize 上传大小
     * @param upAppId APP后台上传的id
     * @param onSuccess 回调
     */
    fun validateSpace(context: Context, uploadSize: Long, upAppId: Long, onSuccess: (Int) -> Unit) {
        // Calls the same validateSpaceAndUrl endpoint as the method below, but sends only the size
        // and upAppId, with no file md5.
        val params = PublicParamsUtils.buildParamsAny(context)
        params["uploadSize"] = uploadSize
        params["upAppId"] = upAppId
        
        viewModelScope.launch {
            apiService.validateSpaceAndUrl(params)
                .catch {
                    onSuccess(0)
                }
                .collect { httpResponse ->
                    if (httpResponse?.status == SdkConfig.mode) {
                        // The Int content is passed through only on a success status. A null
                        // content, a non-success status and a request error all give 0, so the
                        // callback cannot tell these apart from a real 0.
                        httpResponse.content?.let { onSuccess(it) } ?: onSuccess(0)
                    } else {
                        onSuccess(0)
                    }
                }
        }
    }

    /**
     * 校验空间大小和云盘链接
     * @param context 上下文
     * @param fileMd5 新增版本关联的云盘文件md5
     * @param uploadSize 上传的文件大小
     * @param  appId APP后台上传的id
     * @param onSuccess 回调
     */
    fun validateSpaceAndUrl(context: Context, fileMd5: String, uploadSize: Long, appId: Long?, onSuccess: (Int) -> Unit) {
        // Size is sent under the key size here, not uploadSize as in validateSpace.
        val params = PublicParamsUtils.buildParamsAny(context)
        params["downloadUrlMd5"] = fileMd5
        params["size"] = uploadSize
        // upAppId is added only for a positive id, so a null or 0 id (for example an app without a
        // server id yet) sends no upAppId.
        if (appId != null && appId > 0) {
            params["upAppId"] = appId
        }

        viewModelScope.launch {
            apiService.validateSpaceAndUrl(params)
                .catch {
                    onSuccess(0)
                }
                .collect { httpResponse ->
                    if (httpResponse?.status == SdkConfig.mode) {
                        // Same mapping as validateSpace: content on success, otherwise 0.
                        httpResponse.content?.let { onSuccess(it) } ?: onSuccess(0)
                    } else {
                        onSuccess(0)
                    }
                }
        }
    }

}
