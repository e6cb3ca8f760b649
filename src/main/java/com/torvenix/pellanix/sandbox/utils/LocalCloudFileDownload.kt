/*
 * Downloads a cloud save archive from Alibaba Cloud OSS into a per-package folder under the public
 * Downloads directory, then writes a config file and asks the game to exit. localCloudDownload
 * gets upload credentials through OSSCloudHttpUtils.initHttpOss and hands them to initOSSDownload,
 * which builds an OSS client and fetches the object asynchronously. Progress, dismissal and toast
 * messages reach the UI only as CloudFileDialogEvent posts with codes 1004, 1005 and 1006. The
 * fields isReport, type and shareArchiveId are set by the parameterized localCloudDownload and
 * read later inside the OSS success callback, so they must be set before the download starts.
 */
package com.torvenix.pellanix.sandbox.utils

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import app.common.PublicParamsUtils
import app.constants.AppConstants
import app.util3.AppConfigHolder
import app.util3.PrefsUtils
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.basecommons.eventbus.gamevideo.GVUploadInfo
import com.torvenix.pellanix.sandbox.bean.event.CloudFileDialogEvent
import com.torvenix.pellanix.sandbox.bean.event.CloudFileDownSuccessEvent
import com.torvenix.pellanix.sandbox.vm.SandboxServiceVM
import org.greenrobot.eventbus.EventBus
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.alibaba.sdk.android.oss.model.GetObjectResult
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class LocalCloudFileDownload(private var context: Context?, private var strAppName:String?, private var strLocalArchivePath:String?, private var packageName:String?, private var strCloudArchiveUrl:String?) {

    /**
     * Built once per instance and ends with a slash, so appending packageName and a file name
     * gives a path like ".../Download/bmsq/archive/<packageName>/cloudFile.zip".
     */
    private val ARCHIVE_PATH: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        .absolutePath + "/" + "bmsq" + "/" + "archive" + "/"
    /**
     * These three values are read later inside the async success callback and inside
     * cloudFileDownReport, not passed along the call chain.
     */
    private var isReport = false;
    private var shareArchiveId = 0L;
    private var type = 0;

    /**
     * 取消旋转进度弹窗
     */
    private fun dismissProgressDialog(){
        EventBus.getDefault().post(
            CloudFileDialogEvent(1005, ""));
    }

    private fun initOSSDownload(context: Context?, gvUploadInfo:GVUploadInfo?, strLocalArchivePath:String?, strCloudArchivePath:String?) {
        // Dismiss is posted here even though no progress dialog has been shown yet, so any dialog
        // left open by the caller is closed before the failure toast.
        if(TextUtils.isEmpty(strCloudArchivePath) || TextUtils.isEmpty(strLocalArchivePath) || gvUploadInfo == null){
            dismissProgressDialog()
            showToast("云存档文件下载失败")
            return
        }
        showProgressDialog("正在下载文件中")
        val conf = ClientConfiguration()
        // Timeouts are in milliseconds, so connection and socket each allow 30 seconds, and failed
        // requests are retried up to 3 times.
        conf.connectionTimeout = 30 * 1000
        conf.socketTimeout = 30 * 1000
        conf.maxConcurrentRequest = 5
        conf.maxErrorRetry = 3

        val client: OSS = OSSClient(
            context,
            OssEndpoint.of(gvUploadInfo),
            object : OSSFederationCredentialProvider() {
                // Every call returns a token built from the same gvUploadInfo fields, so
                // credentials are not refreshed during this client's lifetime.
                override fun getFederationToken(): OSSFederationToken {
                    return OSSFederationToken(
                        gvUploadInfo.accessKeyId,
                        gvUploadInfo.accessKeySecret,
                        gvUploadInfo.securityToken,
                        gvUploadInfo.expiration
                    )
                }
            },
            conf
        )

        // Keeps everything from the first "/" onward, slash included, so "abc/5/a.zip" becomes
        // "/5/a.zip". The path must contain a "/", because indexOf returns -1 otherwise and
        // substring(-1) throws.
        val dowmlodUrlEnd = strCloudArchivePath?.substring(strCloudArchivePath.indexOf("/"))
        Log.i("dev","dowmlodUrlEnd:${dowmlodUrlEnd}")
        // Prefix for the object key. A path containing "game-share-archive" uses that literal, so
        // "game-share-archive/5/a.zip" maps back to key "game-share-archive/5/a.zip". Any other
        // path uses gameArchiveUploadPath from the credentials.
        val cloudUploadPath:String?
        cloudUploadPath = if (strCloudArchivePath != null && strCloudArchivePath.contains("game-share-archive")) {
            "game-share-archive"
        } else {
            gvUploadInfo.gameArchiveUploadPath
        }
        // The request runs asynchronously, so both callbacks report back only through EventBus
        // events and not through return values.
        client.asyncGetObject(
            GetObjectRequest(
                gvUploadInfo.gameArchiveBucket,
                cloudUploadPath + dowmlodUrlEnd
            ), object :
                OSSCompletedCallback<GetObjectRequest, GetObjectResult> {
                override fun onFailure(
                    request: GetObjectRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    dismissProgressDialog()
                    showToast("云存档文件下载失败")
                }

                override fun onSuccess(request: GetObjectRequest?, result: GetObjectResult) {
                    // 读取文件内容
                    val buffer: ByteArray
                    try {
                        val output = ByteArrayOutputStream()
                        // The whole object is buffered in memory before any file is touched, so a
                        // failed read leaves the old cloudFile.zip in place.
                        result.objectContent.use { it.copyTo(output) }
                        buffer = output.toByteArray()
                    } catch (e: Exception) {
                        dismissProgressDialog()
                        showToast("云存档文件下载失败")
                        OSSLog.logError(e.toString())
                        return
                    }
                    try {
                        val path = "$ARCHIVE_PATH${packageName}/cloudFile.zip"
                        val mFile = File(path)
                        // An existing zip is deleted and recreated, so each download replaces the
                        // previous archive for this package.
                        if (mFile.exists()) {
                            mFile.delete()
                        }
                        mFile.parentFile.mkdirs()
                        mFile.createNewFile()
                        val fileOutputStream = FileOutputStream(File(path))
                        fileOutputStream.use { it.write(buffer) }

                        // Action 2 is reported only after the zip is on disk, and that report also
                        // persists the cloud URL to preferences.
                        if (isReport) {
                            cloudFileDownReport(2, type)
                        }
                        // Whether the archive is encrypted is decided from the object key, then
                        // stored in config.con as "1" or "0" next to the local archive path (empty
                        // if null).
                        val isEncode = ArchiveCloudUtil.isEncodeArchive(cloudUploadPath + dowmlodUrlEnd)
                        val isEncodeBoolean = if (isEncode) { //是否加密 是1 否0
                            "1"
                        } else {
                            "0"
                        }
                        ArchiveCloudUtil.writeConf(ARCHIVE_PATH + packageName + "/config.con", strLocalArchivePath?:"", isEncodeBoolean)
                        // The game is told to exit only after the zip and config.con are both
                        // written.
                        BinderHandle.getInstance().exitGame(packageName)
                        dismissProgressDialog()
                        if (strCloudArchivePath != null) {
                            EventBus.getDefault().post(
                                CloudFileDownSuccessEvent(strCloudArchivePath));
                        }
                        dismissProgressDialog()
                        showToast(BaseApplication.getAppInstance().getResources().getString(R.string.mod64_archive_sync_success))

                    } catch (e: Exception) {
                        dismissProgressDialog()
                        showToast("云存档文件下载失败")
                        OSSLog.logError(e.toString())
                    }
                }
            })
    }

    /**
     * 显示进度弹窗
     */
    private fun showProgressDialog(str:String){
        EventBus.getDefault().post(
            CloudFileDialogEvent(1004,str));
    }

    private fun showToast(str:String){
        EventBus.getDefault().post(CloudFileDialogEvent(1006,str));
    }

    /**
     * Action 1 is sent before a download and action 2 after a successful one. The type parameter
     * shadows the field, so callers pass it explicitly.
     */
    fun cloudFileDownReport(action: Int, type: Int){

        // On success, the archive URL and AppConstants.lastRefreshTime are saved under keys
        // suffixed with CloudFileStrategy.APPID.
        if (action == 2) {
            PrefsUtils.put(context, "flag_cloud_file_save_" + CloudFileStrategy.APPID,strCloudArchiveUrl?:"")
            PrefsUtils.put(context, "flag_cloud_file_save_id_" + CloudFileStrategy.APPID, AppConstants.lastRefreshTime)
        }

        // Adds appId, action, shareArchiveId and type to the common request parameters before
        // sending the report.
        val map = PublicParamsUtils.getPublicParamsObject(context)
        map["appId"] = CloudFileStrategy.APPID
        map["action"] = action
        map["shareArchiveId"] = shareArchiveId
        map["type"] = type
        SandboxServiceVM.cloudFileDownReport(map)
    }

    /**
     * 本地下载云存档文件并写入config.con文件
     * @param isReport 是否进行云存档上报
     * @param appId 应用id
     */
    fun localCloudDownload(isReport: Boolean, appId: Long, type:Int, shareArchiveId:Long, otherUserShareCloudId:Long) {
        this.isReport = isReport;
        this.type = type;
        this.shareArchiveId = shareArchiveId;
        // Records which shared archive was chosen, keyed by appId plus "archive", so appId 42
        // gives key "42archive". This is skipped when appId is 0 or context is null.
        if (context != null && appId != 0L) {
            context?.let {
                AppConfigHolder.getInstance(it).putString(
                    appId.toString() + "archive",
                    otherUserShareCloudId.toString()
                )
            }
            Log.w("dev11", "shareCloudId:" + otherUserShareCloudId + "::::" + appId)
        }
        // The start report goes out before credentials are fetched, so it is sent even if the
        // download later fails.
        if (isReport) {
            cloudFileDownReport(1,type)
        }

        // The download starts only once initHttpOss delivers a GVUploadInfo to this lambda.
        OSSCloudHttpUtils.initHttpOss { gvUploadInfo: GVUploadInfo ->
            initOSSDownload(
                context,
                gvUploadInfo,
                strLocalArchivePath,
                strCloudArchiveUrl
            )
        }
    }

    /**
     * 本地下载云存档文件
     */
    fun localCloudDownload() {
        // Sets none of isReport, type or shareArchiveId, so the callback uses whatever a previous
        // call left, which is false and 0 on a fresh instance.
        OSSCloudHttpUtils.initHttpOss { gvUploadInfo: GVUploadInfo ->
            initOSSDownload(
                context,
                gvUploadInfo,
                strLocalArchivePath,
                strCloudArchiveUrl
            )
        }
    }

}
