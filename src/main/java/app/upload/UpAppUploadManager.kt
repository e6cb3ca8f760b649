package app.upload

import android.content.Context
import app.upload2.UploadStatusListener
import app.util3.SystemUserCache
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import com.pellanix.greendaolib.bean.AppWebDiskInfo
import com.pellanix.greendaolib.db.AppWebDiskInfoDao
import com.pellanix.greendaolib.db.SyvimexDBManager
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.UploadMessage
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.eventbus.gamevideo.GVUploadInfo
import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import com.torvenix.pellanix.sandbox.utils.OssEndpoint
import com.torvenix.zalroren.bean.ApkUpTmepBean
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus

/**
 * 网盘应用（我要UP）的 APK 上传。用 UP_APP 模块的 OSS 客户端把 APK 断点续传到桶里；进度按包名以
 * UploadMessage 分发（至多每秒一次），传完把网盘记录标为 apkUploadOver 后分发该记录，失败时记录
 * 标为失败（status 2）后分发。一个包名同时只有一个任务，可暂停（保留断点）与删除。
 */
class UpAppUploadManager private constructor() {

    /** UP_APP 模块的 OSS 客户端，refreshHost 之后可用 */
    var ossClient: OSS? = null
        private set

    /** 正在进行或已暂停的任务，键为包名 */
    val uploadingTasks: MutableMap<String, OSSAsyncTask<ResumableUploadResult>?> = ConcurrentHashMap()

    /** 各包名的上传状态：STATUS_UPLOADING 或 STATUS_PAUSED */
    val uploadStatus: MutableMap<String, Int> = ConcurrentHashMap()

    private val lastProgressTime: MutableMap<String, Long> = ConcurrentHashMap()

    /** 传完的 APK 由它发布到服务器（立即发布与后台发布都是） */
    private val publisher = UploadStatusListener().also { it.register() }

    private val dao: AppWebDiskInfoDao?
        get() = try {
            SyvimexDBManager.getInstance().daoSession.appWebDiskInfoDao
        } catch (e: Exception) {
            null
        }

    /**
     * 建立 OSS 客户端：向接口 get-upload-info（UP_APP）领取临时凭证与上传地址，领到后 ossClient 才可用
     */
    fun refreshHost(context: Context) {
        val appContext = context.applicationContext
        val userId = SystemUserCache.getCurrentUser()?.userId?.toString() ?: ""
        GlobalScope.launch(Dispatchers.IO) {
            SandboxRepo.getUploadInfo(userId, "UP_APP")
                .catch { it.printStackTrace() }
                .collect { info -> if (info != null) ossClient = buildClient(appContext, info) }
        }
    }

    private fun buildClient(context: Context, info: GVUploadInfo): OSS {
        val conf = ClientConfiguration().apply {
            connectionTimeout = 15_000
            socketTimeout = 15_000
            maxConcurrentRequest = 5
            maxErrorRetry = 2
        }
        val provider = object : OSSFederationCredentialProvider() {
            override fun getFederationToken(): OSSFederationToken {
                val userId = SystemUserCache.getCurrentUser()?.userId?.toString() ?: ""
                val fresh = runBlocking {
                    SandboxRepo.getUploadInfo(userId, "UP_APP").catch { it.printStackTrace() }.firstOrNull()
                } ?: info
                return OSSFederationToken(fresh.accessKeyId, fresh.accessKeySecret, fresh.securityToken, fresh.expiration)
            }
        }
        return OSSClient(context, OssEndpoint.of(info), provider, conf)
    }

    /**
     * 上传 APK 到 bucket/objectKey；断点记录放在缓存目录，暂停后再次调用会从断点继续
     */
    fun uploadApk(bucket: String?, objectKey: String?, oss: OSS, apk: ApkUpTmepBean) {
        val packageName = apk.packageName ?: return
        val path = apk.path ?: return
        val recordDir = File(BaseApplication.baseApplication.cacheDir, "up_oss_record").apply { mkdirs() }
        val request = ResumableUploadRequest(bucket, objectKey, path, recordDir.absolutePath)
        request.setDeleteUploadOnCancelling(false)
        request.progressCallback = OSSProgressCallback<ResumableUploadRequest> { _, currentSize, totalSize ->
            val now = System.currentTimeMillis() / 1000
            if (totalSize > 0 && now - (lastProgressTime[packageName] ?: 0L) >= 1) {
                lastProgressTime[packageName] = now
                val progress = (100 * currentSize / totalSize).toInt()
                updateRecord(packageName) { it.progress = progress }
                EventBus.getDefault().post(UploadMessage().apply {
                    this.packageName = packageName
                    this.identification = findRecord(packageName)?.identification
                    this.progress = progress
                    this.currentSize = currentSize
                    this.objectKey = objectKey
                    this.localFile = path
                })
            }
        }
        uploadStatus[packageName] = STATUS_UPLOADING
        updateRecord(packageName) {
            it.status = 1
            it.apkBucket = bucket
            it.apkObjectKey = objectKey
        }
        val task = oss.asyncResumableUpload(request, object : OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {
            override fun onSuccess(request: ResumableUploadRequest?, result: ResumableUploadResult?) {
                uploadingTasks.remove(packageName)
                uploadStatus.remove(packageName)
                val record = updateRecord(packageName) {
                    it.progress = 100
                    it.apkUploadOver = true
                    it.status = 3
                } ?: return
                EventBus.getDefault().post(record)
            }

            override fun onFailure(request: ResumableUploadRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                // 暂停时任务被取消，不算失败
                if (uploadStatus[packageName] == STATUS_PAUSED) return
                uploadingTasks.remove(packageName)
                uploadStatus.remove(packageName)
                val record = updateRecord(packageName) { it.status = 2 } ?: return
                EventBus.getDefault().post(record)
            }
        })
        uploadingTasks[packageName] = task
        // 回调可能早于此处执行：状态已被移除说明任务已结束
        if (!uploadStatus.containsKey(packageName)) uploadingTasks.remove(packageName, task)
    }

    /**
     * 暂停该包名的上传；断点保留，再次 uploadApk 时继续
     */
    fun downloadApp(packageName: String?, info: AppWebDiskInfo?) {
        val key = packageName ?: return
        val task = uploadingTasks[key] ?: return
        uploadStatus[key] = STATUS_PAUSED
        task.cancel()
        info?.let { EventBus.getDefault().post(it) }
    }

    /**
     * 取消该包名的上传并删除网盘记录；callback 在删除后调用
     */
    fun deleteUploadRecord(packageName: String?, callback: (() -> Unit)?) {
        val key = packageName ?: return
        uploadStatus[key] = STATUS_PAUSED
        uploadingTasks.remove(key)?.cancel()
        uploadStatus.remove(key)
        lastProgressTime.remove(key)
        findRecord(key)?.let { record -> dao?.delete(record) }
        callback?.invoke()
    }

    private fun findRecord(packageName: String): AppWebDiskInfo? = dao?.queryBuilder()
        ?.where(
            AppWebDiskInfoDao.Properties.PackageName.eq(packageName),
            AppWebDiskInfoDao.Properties.UserId.eq(SystemUserCache.getCurrentUser()?.userId ?: 0L)
        )?.unique()

    private fun updateRecord(packageName: String, change: (AppWebDiskInfo) -> Unit): AppWebDiskInfo? {
        val record = findRecord(packageName) ?: return null
        change(record)
        dao?.update(record)
        return record
    }

    companion object {
        const val STATUS_UPLOADING = 1
        const val STATUS_PAUSED = 2

        @Volatile
        private var instance: UpAppUploadManager? = null

        @JvmStatic
        fun getInstance(): UpAppUploadManager? =
            instance ?: synchronized(this) { instance ?: UpAppUploadManager().also { instance = it } }

        @JvmStatic
        fun getPausedStatus(): Int = STATUS_PAUSED
    }
}
