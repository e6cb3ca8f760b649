/*
 * Moves a game's cloud save archive in both directions. The download methods store the file id,
 * share id, report type and URL in fields. They then either call downloadFile, which builds a
 * LocalCloudFileDownload from those fields, or go through a dialog path that needs a context.
 * Uploads start at cloundFileUpload, which hands a GVUploadInfo to initOssCloudUpload; that
 * coroutine links to the game's content provider, has BinderHandle pack the archive and, on
 * success, calls updateCommonCloud to put the zip into an OSS bucket using
 * CloudFederationTokenProvider. Failures at each upload step dismiss the progress dialog and show
 * a toast.
 */
package com.torvenix.pellanix.sandbox.utils

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log

import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.basecommons.eventbus.gamevideo.GVUploadInfo
import com.torvenix.pellanix.sandbox.interfaces.CloudFileDownDialogListener

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File

class LocalCloudFileHandle : BaseArchiveHandle {
    /**
     * Only the full constructor sets this. With the two-argument constructor it stays null, so the
     * dialog download path does nothing.
     */
    private var context: Context? = null
    private var strLocalArchivePath: String? = null             //游戏存档路径
    private var isCloudFileIsUpdata = false     //云备份档是否有更新
    private var packagename: String? = null
    private var strAppName: String? = null      //云备份档游戏名称
    private var appId: Long = 0                 //云备份档游戏ID
    private var listener: CloudFileDownDialogListener? = null

    private var fileId: Long = 0L               //下载的的云存档Id
    /**
     * This is replaced on every downloadFile call. rePortDownSuccess reports through the instance
     * created last and does nothing before the first download.
     */
    var cloudFileDownload: LocalCloudFileDownload? = null
    private var repoetType = 0
    private var otherUserShareCloudId: Long = 0
    private var strCloudArchiveUrl: String? = null

    /**
     * 创建范例
     *
     * @param context
     * @param strLocalArchivePath  存档路径
     * @param isCloudFileIsUpdata  云备份档是否有更新
     * @param packagename
     * @param strAppName           游戏名字
     * @param appId                游戏ID
     */
    constructor(
        context: Context,
        strLocalArchivePath: String?,
        isCloudFileIsUpdata: Boolean,
        packagename: String?,
        strAppName: String?,
        appId: Long,
        listener: CloudFileDownDialogListener?
    ) {
        this.context = context
        this.strLocalArchivePath = strLocalArchivePath
        this.isCloudFileIsUpdata = isCloudFileIsUpdata
        this.packagename = packagename
        this.strAppName = strAppName
        this.appId = appId
        this.listener = listener
    }

    /**
     * 创建范例
     *
     * @param packagename 存档包名
     */
    constructor(strLocalArchivePath: String?, packagename: String?) {
        // This form leaves context, listener and strAppName null and appId at 0. These values
        // reach downloadFile unchanged, and a successful upload then notifies no one.
        this.strLocalArchivePath = strLocalArchivePath
        this.packagename = packagename
    }

    /**
     * net 直接下载云存档
     *
     * @param fileId
     */
    fun downFileNoDialog(
        fileId: Long,
        isReport: Boolean,
        repoetType: Int,
        strCloudArchiveUrl: String?,
        shareCloudId: Long
    ) {
        this.fileId = fileId
        this.otherUserShareCloudId = shareCloudId
        // isReport belongs to the CloudFileDownHandle class rather than to this instance, so it is
        // shared, and downloadFile reads whatever value the most recent caller stored.
        CloudFileDownHandle.isReport = isReport
        this.repoetType = repoetType
        this.strCloudArchiveUrl = strCloudArchiveUrl
        downloadFile()
    }

    /***
     * 网络获取存档
     * @param fileId
     */
    fun downFileShowDialog(
        fileId: Long,
        isReport: Boolean,
        repoetType: Int,
        strCloudArchiveUrl: String?,
        shareCloudId: Long
    ) {
        // Forwards cover id 0L and an empty cover name, so the field updates stay in one place.
        downFileShowDialog(fileId, isReport, repoetType, strCloudArchiveUrl, 0L, "", shareCloudId)
    }

    /**
     * 网络获取存档，覆盖存档，显示等待框
     *
     * @param fileId
     * @param coverId
     * @param coverName
     */
    fun downFileShowDialog(
        fileId: Long,
        isReport: Boolean,
        repoetType: Int,
        strCloudArchiveUrl: String?,
        coverId: Long,
        coverName: String?,
        otherUserShareCloudId: Long
    ) {
        this.fileId = fileId
        this.otherUserShareCloudId = otherUserShareCloudId
        CloudFileDownHandle.isReport = isReport
        this.repoetType = repoetType
        this.strCloudArchiveUrl = strCloudArchiveUrl
        // The fields above are stored even when context is null, but then no dialog or download
        // starts.
        context?.run {
            downFileShowDialog(this, coverId, coverName)
        }
    }


    /**
     * 上报云存档下载成功
     */
    fun rePortDownSuccess() {
        this.cloudFileDownload?.run {
            // Passes 2 and the stored report type. The call is skipped while cloudFileDownload is
            // still null.
            cloudFileDownReport(2, repoetType)
        }
    }

    /**
     * 云存档下载
     */
    override fun downloadFile() {
        // Uses the application context rather than the stored one, so this also works for
        // instances built with the two-argument constructor.
        cloudFileDownload = LocalCloudFileDownload(
            BaseApplication.getBaseApplication(),
            strAppName,
            strLocalArchivePath,
            packagename,
            strCloudArchiveUrl
        )
        cloudFileDownload!!.localCloudDownload(
            CloudFileDownHandle.isReport,
            appId,
            repoetType,
            fileId,
            otherUserShareCloudId
        )
    }

    override fun getRepoetType(): Int {
        return repoetType
    }

    /**
     * 云存储是否有更新
     */
    override fun isCloudFileIsUpdata(): Boolean {
        return isCloudFileIsUpdata
    }

    /**
     * 云存档文件是否存在
     *
     * @return
     */
    override fun isCloudFileIsExit(): Boolean {
        // The && stops at a failed provider link, so BinderHandle is only asked after linkProvider
        // returns true. linkProvider may first sleep for up to about five seconds on the calling
        // thread.
        return linkProvider(packagename ?: "", BaseApplication.getBaseApplication().contentResolver) && BinderHandle.getInstance()
            .isGameCloudFileExit(strLocalArchivePath ?: "", packagename ?: "")
    }

    /**
     * 图片是否Base64
     *
     * @return
     */
    override fun isBase64(): Boolean {
        return false
    }

    /**
     * getter
     *
     * @return
     */
    override fun getStrLocalArchivePath(): String {
        return strLocalArchivePath ?: ""
    }

    /**
     * 上传存档
     *
     * @param coverId
     * @param coverName 是否存档名称
     */
    override fun cloundFileUpload(coverId: Long?, coverName: String?) {
        // The value handed to the lambda may be null and goes straight to initOssCloudUpload along
        // with the cover arguments.
        OSSCloudHttpUtils.initHttpOss {
            initOssCloudUpload(it,coverId,coverName)
        }
    }


    /**
     * 初始化阿里云存储
     */
    fun initOssCloudUpload(uploadInfo: GVUploadInfo?, coverId: Long?, coverName: String?) {
        // With no upload info there is nothing to build the OSS client from, so the flow stops
        // before linking or packing.
        if (uploadInfo == null) {
            dismissProgressDialog()
            val errorMsg = BaseApplication.getBaseApplication()
                .getString(R.string.archive_updata_error_hint)
            showToast(errorMsg)
        } else {
            // Runs on Main so the dialog and toasts run on the UI thread. The blocking provider
            // link and archive packing are moved to IO with withContext.
            GlobalScope.launch(Dispatchers.Main) {
                val uploadingMsg = BaseApplication.getBaseApplication()
                    .getString(R.string.archive_uploading)
                val showMsg = String.format(uploadingMsg, strAppName)
                showProgressDialog(showMsg)
                val strPackName = packagename ?: ""
                val contentResolver: ContentResolver =
                    BaseApplication.getBaseApplication().contentResolver
                // linkProvider can retry with one-second sleeps, so it runs on IO to keep the main
                // thread free. A false result aborts the upload before packing.
                if (!withContext(Dispatchers.IO) { linkProvider(strPackName, contentResolver) }) {
                    dismissProgressDialog()
                    showToast(BaseApplication.getBaseApplication().getString(R.string.link_provider_error))
                    return@launch
                }
                // If the path or package is empty, the dialog is dismissed and a hint is shown.
                if (!TextUtils.isEmpty(strLocalArchivePath) && !TextUtils.isEmpty(packagename)) {

                    // 上传存档
                    val updataArchives = withContext(Dispatchers.IO) {
                        // Returns a status code that the when below maps to a message. Every
                        // non-success code dismisses the dialog and shows a toast.
                        BinderHandle.getInstance()
                            .updataArchives(strLocalArchivePath ?: "", packagename ?: "")
                    }
                    when (updataArchives) {
                        // The success branch does not dismiss the progress dialog. The upload
                        // continues asynchronously in updateCommonCloud, and its onSuccess does
                        // not dismiss the dialog either.
                        BinderHandle.UPDATA_SUCCESS -> updateCommonCloud(
                            uploadInfo,
                            coverId,
                            coverName
                        )
                        BinderHandle.UPDATA_ERROR -> {
                            dismissProgressDialog()
                            val errorMsg =
                                BaseApplication.getBaseApplication()
                                    .getString(R.string.archive_updata_error_hint)
                            showToast(errorMsg)
                        }
                        BinderHandle.UPDATA_NOT_EXIT -> {
                            dismissProgressDialog()
                            val noArchiveMsg = BaseApplication.getBaseApplication()
                                .getString(R.string.no_archive_upload_hint)
                            showToast(noArchiveMsg)
                        }
                        BinderHandle.UPDATA_NOT_PERMISSION -> {
                            dismissProgressDialog()
                            val noPermissionMsg = BaseApplication.getBaseApplication()
                                .getString(R.string.game_no_permission_hint)
                            showToast(noPermissionMsg)
                        }
                        BinderHandle.UPDATA_ARCHIVE_ERROR -> {
                            dismissProgressDialog()
                            val errorMsg = BaseApplication.getBaseApplication()
                                .getString(R.string.archive_path_empty_hint)
                            showToast(errorMsg)
                        }
                        BinderHandle.UPDATA_ZIP_ERROR -> {
                            dismissProgressDialog()
                            val errorMsg =
                                BaseApplication.getBaseApplication()
                                    .getString(R.string.archive_upload_compress_error)
                            showToast(errorMsg)
                        }
                        else -> {
                            dismissProgressDialog()
                            val errorMsg =
                                BaseApplication.getBaseApplication()
                                    .getString(R.string.archive_updata_error_hint)
                            showToast(errorMsg)
                        }
                    }
                } else {
                    dismissProgressDialog()
                    showToast(BaseApplication.getBaseApplication().getString(R.string.archive_path_empty_hint))
                }
            }
        }
    }

    /**
     * 云存档更新
     */
    fun updateCommonCloud(uploadInfo: GVUploadInfo, coverId: Long?, coverName: String?) {
        // The zip is read from a fixed path under the public Downloads directory. Whether the file
        // exists only controls the log line below; it is not checked before the request.
        val archiveFileName =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/bmsq/archiveUp/cloud.zip"
        // A new OSS client is built for every upload, and it signs requests with the credentials
        // carried in uploadInfo.
        val federationTokenProvider = CloudFederationTokenProvider(uploadInfo)
        val config = ClientConfiguration()
        // Socket and connection timeouts are 30000 ms (30 seconds) each, with at most 5 concurrent
        // requests and 3 retries on error.
        config.socketTimeout = 30000
        config.connectionTimeout = 30000
        config.maxConcurrentRequest = 5
        config.maxErrorRetry = 3
        val apiClient: OSS = OSSClient(
            BaseApplication.getBaseApplication(),
            OssEndpoint.of(uploadInfo),
            federationTokenProvider,
            config
        )
        val archiveName = ArchiveCloudUtil.getCoverArchiveName(coverName, packagename)

        val file = File(archiveFileName)
        if (file.exists()) {
            Log.i("ArchiveUpload", file.absolutePath + ":::" + file.length())
        }

        // The object key joins the upload path and the archive name with File.separator; for
        // example, path up/123 and name a.zip give up/123/a.zip. The metadata argument is null.
        val putObjectRequest = PutObjectRequest(
            uploadInfo.gameArchiveBucket,
            uploadInfo.gameArchiveUploadPath + File.separator + archiveName,
            archiveFileName, null
        )
        // asyncPutObject returns at once, so this method ends while the upload is still running,
        // and the result arrives only through the callback.
        apiClient.asyncPutObject(putObjectRequest,
            object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    // The progress dialog is not dismissed here. With a null listener, a
                    // successful upload has no visible effect from this class.
                    listener?.updataFileSuccess(archiveName)
                }

                override fun onFailure(
                    request: PutObjectRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    // On failure the dialog is dismissed and the generic upload error is shown.
                    // The listener is not called.
                    dismissProgressDialog()
                    GlobalScope.launch(Dispatchers.Main) {
                        showToast(BaseApplication.getBaseApplication().getString(R.string.archive_updata_error_hint))
                    }
                }
            })
    }

    companion object {
        fun linkProvider(packageName: String, contentResolver: ContentResolver): Boolean {
            return linkProvider(packageName, contentResolver, 0)
        }

        /**
         * 连接游戏内的存档 Provider，失败时最多重试 5 次
         */
        fun linkProvider(packageName: String, contentResolver: ContentResolver, times: Int = 0): Boolean {
            // Attempts are counted from 1. Each IllegalArgumentException recurses with count 2, 3,
            // 4 and then 5, and the call that reaches count 6 returns false. The provider is
            // therefore called at most 5 times, with up to 5 one-second sleeps in between.
            val count = times + 1
            if (count > 5) {
                return false
            }
            // The authority is the target package name plus a fixed provider suffix. The bundle
            // repeats that package, and the method argument is this app's own package name.
            val authority = packageName + ".provider.JoyGameArchiveProvider"
            try {
                val uri = Uri.Builder().scheme("content").authority(authority).build()
                val bundle = Bundle()
                bundle.putString("package", packageName)
                // The returned Bundle is ignored; only the absence of an exception counts as a
                // successful link.
                contentResolver.call(uri, BaseApplication.getBaseApplication().packageName, null, bundle)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                // Only the first failure tries to launch an activity in the target package. If
                // that launch throws, the method gives up at once instead of retrying.
                if (count == 1) {
                    try {
                        startEmptyActivity(packageName)
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                        return false
                    }
                }
                Thread.sleep(1000L)
                return linkProvider(packageName, contentResolver, count)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }

        fun startEmptyActivity(packageName: String) {
            val intent = Intent()
            intent.setClassName(packageName, "com.archive.normal.EmptyActivity")
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
            // application context rather than from an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            BaseApplication.getBaseApplication().startActivity(intent)
        }
    }
}
