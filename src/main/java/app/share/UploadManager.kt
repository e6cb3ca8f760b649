/*
 * Uploads APKs, icons and screenshots to OSS object storage and keeps one AppShareInfo row per
 * package and cached user id in a greenDAO table in step with each transfer, posting outcomes on
 * EventBus. getInstance creates the single manager and, on that same first call, the DAO that
 * every method queries. uploadApk inserts or updates the row with status 1 and starts a resumable
 * upload kept in uploadTasks; it ends as status 3 on success, or as status 2 through markFailed.
 * uploadImages and uploadImgOss chain screenshot uploads one after another, gathering object keys
 * in uploadedKeys, which only clearUploadedKeys empties. Icon uploads write their object key into
 * the same row and post it again once the row is at status 3.
 */
package app.share

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils

import app.common.SignUtils
import app.constants.AppConstants
import app.sandbox.SandboxManager
import app.util3.SystemUserCache

import com.pellanix.greendaolib.bean.AppShareInfo
import com.pellanix.greendaolib.db.AppShareInfoDao
import com.pellanix.greendaolib.db.SyvimexDBManager
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ApkListBean
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.FileUpload
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.UploadMessage
import com.torvenix.pellanix.appcenter.data.event.AppIconUpdateEvent
import com.torvenix.pellanix.appcenter.data.event.UploadFailEvent
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.download.bean.ObjectUtils

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import org.greenrobot.eventbus.EventBus

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

class UploadManager {
    /**
     * True until the first throttled progress message of an uploadApk call is posted; uploadApk
     * sets it back to true, and it is one field for the whole manager, not one per upload.
     */
    private var once = true
    // 上次发送进度的时间（秒）
    private var lastProgressTime = 0L
    /**
     * Keyed by package name, so cancelUpload and markFailed can reach the running resumable
     * upload; a later uploadApk for the same package overwrites the entry.
     */
    var uploadTasks: MutableMap<String, OSSAsyncTask<ResumableUploadResult>?> = HashMap()

    /**
     * Object keys of screenshots that uploaded successfully, in upload order; they build up across
     * uploadImgOss calls until clearUploadedKeys is called.
     */
    private val uploadedKeys = mutableListOf<String>()

    /**
     * Rows that were already given uploadImgKeys hold their own ArrayList copy, so clearing here
     * leaves them unchanged.
     */
    fun clearUploadedKeys() {
        uploadedKeys.clear()
    }

    /**
     * 取消之前的上传任务。
     */
    fun cancelUpload(packageName: String?, text: String?) {
        // Does nothing when no task is stored for the package, and returns without cancelling when
        // no row exists for the package and current user.
        val uploadTask = uploadTasks[packageName]
        if (uploadTask != null) {
            //如果存在apk记录且text不为空，则删除记录。
            val shareInfo = sharedDao?.queryBuilder()?.where(AppShareInfoDao.Properties.PackageName.eq(packageName), AppShareInfoDao.Properties.UserId.eq(SystemUserCache.loadCache()?.userId))?.unique()
                ?: return
            // TextUtils.isEmpty is true for both null and "", so only a non-empty text deletes the
            // row; deleting before cancelling means a late onSuccess finds no row and returns.
            if (!TextUtils.isEmpty(text)) {
                sharedDao?.delete(shareInfo)
            }
            //取消上传任务
            uploadTask.cancel()
        }
    }

    /**
     * Also called from uploadApk's onFailure. Like cancelUpload, it returns without cancelling
     * when there is no stored task or no row.
     */
    fun markFailed(packageName: String?) {
        val uploadTask = uploadTasks[packageName]
        if (uploadTask != null) {
            val shareInfo: AppShareInfo =
                sharedDao?.queryBuilder()?.where(AppShareInfoDao.Properties.PackageName.eq(packageName), AppShareInfoDao.Properties.UserId.eq(SystemUserCache.loadCache()?.userId))?.unique()
                    ?: return
            // 状态2：上传失败
            shareInfo.status = 2
            // The row is saved with status 2 before the task is cancelled and before the event, so
            // listeners that read the database see the failure.
            sharedDao?.update(shareInfo)
            // 取消上传任务
            uploadTask.cancel()
            // The row object itself is the event, the same type that success paths post with
            // status 3.
            EventBus.getDefault().post(shareInfo)
        }
    }

    /**
     * 一般是上传apk
     *
     * @param objectKey  oss中的对象路径
     * @param apkInfo apk解析出来的信息
     * @param introduction 应用简介
     */
    @SuppressLint("SimpleDateFormat")
    fun uploadApk(
        context: Context?, bucketName: String?, objectKey: String?, oss: OSS,
        apkInfo: ApkListBean, introduction: String?, features: String?,
        addedTagList: MutableList<String>?
    ) {
        // Checkpoint directory for ResumableUploadRequest under the external cache; the SDK keeps
        // its resume record here between attempts.
        val tempDir =
            StringBuilder().append(BaseApplication.instance.externalCacheDir?.absolutePath)
                .append("/bmupload_share/oss_record/").toString()
        // Created before the request is built, because the SDK writes its record into this
        // directory.
        val tempDir2File = File(tempDir)
        if (!tempDir2File.exists()) {
            tempDir2File.mkdirs()
        }
        //获取当前apk的应用信息，判断之前是否上传过
        var shareInfo = sharedDao?.queryBuilder()?.where(
            AppShareInfoDao.Properties.PackageName.eq(apkInfo.packageName),
            AppShareInfoDao.Properties.UserId.eq(SystemUserCache.loadCache()?.userId)
        )?.unique()

        //首次上传，新建该apk信息
        if (shareInfo == null) {
            // First upload for this package and user: the row is built from apkInfo and inserted
            // with status 1.
            @SuppressLint("SimpleDateFormat") val sf = SimpleDateFormat("MM-dd HH:mm")
            shareInfo = AppShareInfo()
            shareInfo.uploadTime = sf.format(Date())
            // Seconds since the epoch, while uploadTime holds only month, day, hour and minute for
            // display.
            shareInfo.uploadTimeLong = (System.currentTimeMillis() / 1000.toLong())
            shareInfo.apkLocalFile = apkInfo.path
            shareInfo.apkObjectKey = objectKey
            shareInfo.apkBucket = bucketName
            shareInfo.packageName = apkInfo.packageName
            shareInfo.signature = apkInfo.md5
            // 状态1：上传中
            shareInfo.status = 1
            shareInfo.name = apkInfo.name
            shareInfo.version = apkInfo.appVersion
            shareInfo.versionCode = apkInfo.appVersionCode.toString()
            shareInfo.icon = ShareImageCompressor.toPngBytes(apkInfo.icon)
            shareInfo.introduction = introduction
            shareInfo.identification = SignUtils.hash(apkInfo.packageName + apkInfo.appVersionCode + apkInfo.appSize+SystemUserCache.loadCache()?.userId)
            shareInfo.size = apkInfo.appSize
            shareInfo.features = features
            // With no cached user the row is stored under AppConstants.pendingIndex instead of a
            // user id.
            shareInfo.userId = SystemUserCache.loadCache()?.userId ?: AppConstants.pendingIndex.toLong()
            shareInfo.addedTagList = addedTagList
            // 1 when SandboxManager reports the APK as 64-bit, else 0.
            shareInfo.sixtyFourSign = if (SandboxManager.isApk64Bit(apkInfo.path)) 1 else 0
            sharedDao?.insert(shareInfo)
        } else {
            //重新上传
            shareInfo.status = 1
            // A re-upload reuses the existing row with the chosen package's path, object key,
            // version, size and identification, which a newer version changes.
            shareInfo.apkLocalFile = apkInfo.path
            shareInfo.apkObjectKey = objectKey
            shareInfo.apkBucket = bucketName
            shareInfo.signature = apkInfo.md5
            shareInfo.version = apkInfo.appVersion
            shareInfo.versionCode = apkInfo.appVersionCode.toString()
            shareInfo.identification = SignUtils.hash(apkInfo.packageName + apkInfo.appVersionCode + apkInfo.appSize+SystemUserCache.loadCache()?.userId)
            shareInfo.size = apkInfo.appSize
            shareInfo.sixtyFourSign = if (SandboxManager.isApk64Bit(apkInfo.path)) 1 else 0
            // Fields not set above, such as name, icon, introduction, features and tags, keep
            // their stored values.
            sharedDao?.update(shareInfo)
        }
        // Reset so the first progress message of this upload is sent with once = true.
        once = true

        //上传apk
        val uploadRequest =
            ResumableUploadRequest(bucketName, objectKey, apkInfo.path, null, tempDir)
        // Sent at most once per whole second: with lastProgressTime at 1000, a callback at second
        // 1000 is dropped and one at 1001 is posted. Progress is computed in Long before toInt,
        // and it is truncated: 45.9 MB of 100 MB gives 45.
        uploadRequest.progressCallback = OSSProgressCallback<ResumableUploadRequest> { t, currentSize, totalSize ->
                val now = System.currentTimeMillis() / 1000
                // 每秒更新
                if (now - lastProgressTime >= 1) {
                    lastProgressTime = System.currentTimeMillis() / 1000
                    val progress = (100 * currentSize / totalSize).toInt()
                    val uploadMessage = UploadMessage()
                    uploadMessage.localFile = apkInfo.path
                    uploadMessage.progress = progress
                    uploadMessage.once = once
                    // The flag is copied into the message first and cleared afterwards, so only
                    // the first posted message carries true.
                    once = false
                    uploadMessage.objectKey = objectKey
                    uploadMessage.currentSize = currentSize
                    uploadMessage.identification = SignUtils.hash(apkInfo.packageName + apkInfo.appVersionCode + apkInfo.appSize + SystemUserCache.loadCache()?.userId)
                    EventBus.getDefault().post(uploadMessage)
                }
            }
        // A cancel keeps the parts already uploaded and the record in tempDir, so a later upload
        // of the same object with the same record directory can resume.
        uploadRequest.setDeleteUploadOnCancelling(false)
        val uploadTask = oss.asyncResumableUpload(uploadRequest, object : OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {
                override fun onSuccess(request: ResumableUploadRequest?, result: ResumableUploadResult?) = synchronized(this@UploadManager) {
                    // The row is looked up again rather than captured, so edits made while
                    // uploading, such as icon keys, are kept (the icon's end changes the row under
                    // the same lock). If the row was deleted by cancelUpload, nothing is updated or posted.
                    var shareInfoDb = sharedDao?.queryBuilder()?.where(AppShareInfoDao.Properties.PackageName.eq(apkInfo.packageName), AppShareInfoDao.Properties.UserId.eq(SystemUserCache.loadCache()?.userId))?.unique() ?: return
                    // Set to 100 here because the one-second throttle can drop the last progress
                    // callback.
                    shareInfoDb.progress = 100
                    shareInfoDb.apkUploadOver = true
                    // 状态3：上传成功
                    shareInfoDb.status = 3
                    sharedDao?.update(shareInfoDb)
                    EventBus.getDefault().post(shareInfoDb)
                }

                override fun onFailure(
                    request: ResumableUploadRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    // 标记上传失败并取消上传任务
                    markFailed(apkInfo.packageName)
                }
            })
        // Replaces any earlier task for the package without cancelling it.
        uploadTasks[apkInfo.packageName] = uploadTask
    }

    /**
     * The picture is compressed on an IO thread, and the put is started on the main thread under
     * objectKey/<random UUID>.jpg. On success only uploadImgIcon is set, not httpAppIcon as in
     * uploadIcon, and this callback does not take the manager lock.
     */
    @SuppressLint("CheckResult")
    fun uploadApkIcon(bucketName: String?, objectKey: String?, oss: OSS, apkIcon: String, packageName: String?, context: Context?) {
        Flowable.just(File(apkIcon))
            .observeOn(Schedulers.io())
            .map { file ->
                ShareImageCompressor.compress(context, file)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { file ->
                val fileName = UUID.randomUUID().toString() + ".jpg"//文件名
                val putObjectRequest =
                    PutObjectRequest(bucketName, "$objectKey/$fileName", file.path, null)
                // The percentage is computed but not passed anywhere.
                putObjectRequest.progressCallback = OSSProgressCallback<PutObjectRequest> { t, currentSize, totalSize -> //进度回调
                    val progress = (100 * currentSize / totalSize).toInt()
                }
                //上传图片
                oss.asyncPutObject(
                    putObjectRequest,
                    object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                        override fun onFailure(
                            request: PutObjectRequest?,
                            ce: ClientException?,
                            se: ServiceException?
                        ) {
                            //上传失败
                            ce?.printStackTrace()
                            se?.printStackTrace()
                        }

                        override fun onSuccess(
                            t: PutObjectRequest?,
                            result: PutObjectResult?
                        ) {
                            //上传图片成功
                            val shareInfo =
                                sharedDao?.queryBuilder()?.where(
                                    AppShareInfoDao.Properties.PackageName.eq(packageName),
                                    AppShareInfoDao.Properties.UserId.eq(SystemUserCache.loadCache()?.userId)
                                )?.unique()
                            // When a row exists, the key is saved into it; when none exists, the
                            // key is posted instead as an AppIconUpdateEvent.
                            if (!ObjectUtils.isEmpty(shareInfo)) {
                                shareInfo?.uploadImgIcon = t?.objectKey
                                sharedDao?.update(shareInfo)
                                // Posted only once the APK is done; before that, uploadApk's
                                // onSuccess re-reads the row and posts it with this key included.
                                if (shareInfo?.status == 3) {
                                    EventBus.getDefault().post(shareInfo)
                                }
                            } else {  //没有应用信息时，发出图标更新事件
                                EventBus.getDefault().post(
                                    t?.objectKey?.let { AppIconUpdateEvent(it) }
                                )
                            }
                        }

                    })
            }

    }

    /**
     * 上传图标
     * @param packageName 应用包名
     */
    fun uploadIcon(bucketName: String?, objectKey: String?, oss: OSS, drawable: Drawable?, packageName: String?) {
        // The drawable is uploaded as bytes from ShareImageCompressor.toPngBytes, with no
        // temporary file, under objectKey/<random UUID>.jpg.
        val fileName = UUID.randomUUID().toString() + ".jpg"//文件名
        val putObjectRequest = PutObjectRequest(
            bucketName,
            "$objectKey/$fileName",
            ShareImageCompressor.toPngBytes(drawable), null
        )
        putObjectRequest.progressCallback = OSSProgressCallback<PutObjectRequest> { t, currentSize, totalSize -> //进度回调
            val progress = (100 * currentSize / totalSize).toInt()
        }
        //上传图片
        oss.asyncPutObject(putObjectRequest, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onFailure(
                request: PutObjectRequest?,
                ce: ClientException?,
                se: ServiceException?
            ) {
                //上传失败
                ce?.printStackTrace()
                se?.printStackTrace()
            }

            // Holds the same lock as uploadApk's onSuccess, so the read-modify-write of the row
            // here and there never overlaps.
            override fun onSuccess(t: PutObjectRequest?, result: PutObjectResult?) = synchronized(this@UploadManager) {
                //上传图片成功
                var shareInfo = sharedDao?.queryBuilder()?.where(AppShareInfoDao.Properties.PackageName.eq(packageName), AppShareInfoDao.Properties.UserId.eq(SystemUserCache.loadCache()?.userId))?.unique()
                //设置上传的appIcon
                shareInfo?.httpAppIcon = t?.objectKey

                //上传自定义的appIcon
                shareInfo?.uploadImgIcon = t?.objectKey
                if (shareInfo != null) {
                    sharedDao?.update(shareInfo)
                }
                // When no row exists the comparison is false, so nothing is posted.
                if (shareInfo?.status == 3) {
                    EventBus.getDefault().post(shareInfo)
                }
            }

        })
    }


    /**
     * 上传图标和截图
     *
     * @param bucketName 存储空间名称
     * @param objectKey  存储空间路径
     * @param oss        oss管理类
     * @param pathList   需要上传的图片列表
     * @param path       当前需要上传的图片
     * @param index      当前上传到pathList的index
     * @param fileUpload 记录当前上传位置
     */
    @SuppressLint("CheckResult")
    fun uploadImages(
        context: Context, bucketName: String?, objectKey: String?, oss: OSS,
        pathList: MutableList<String>, path: String?, index: Int, fileUpload: FileUpload,
        packageName: String?, apkIconPath: String?
    ) {
        // The shared FileUpload holds the current position; uploadImgOss reads it back to choose
        // the next path.
        fileUpload.index = index //修改当前上传到的位置
        // Compression runs on an IO thread and the upload starts from the main thread. For
        // pathList [a, b, c] from index 0, each success calls back in with index 1, then 2, and
        // the chain stops after c, when index 3 equals the size.
        Flowable.just<File>(File(path))
            .observeOn(Schedulers.io()) //在IO线程进行压缩
            .map<File> { file ->
                ShareImageCompressor.compress(context, file)
            }
            .observeOn(AndroidSchedulers.mainThread()) //在主线程回调
            .subscribe { file ->
                val fileName = UUID.randomUUID().toString() + ".jpg" //图片名
                val objectPath = "/$fileName" //要保存的最终路径
                val localFilePath = file.path //文件在本地的路径
                uploadImgOss(
                    context, bucketName, objectKey, objectPath, localFilePath,
                    oss, fileUpload, pathList, packageName, apkIconPath
                )
            }
    }

    private fun uploadImgOss(
        context: Context, bucketName: String?, objectKey: String?, objectPath: String?, filePath: String?,
        oss: OSS, upload: FileUpload, pathList: MutableList<String>, packageName: String?, apkIconPath: String?
    ) {
        val putObjectRequest = PutObjectRequest(
            bucketName, "$objectKey$objectPath",
            filePath, null
        )
        putObjectRequest.progressCallback = OSSProgressCallback<PutObjectRequest> { t, currentSize, totalSize ->
                //进度回调
                val progress = (100 * currentSize / totalSize).toInt()
            }
        oss.asyncPutObject(putObjectRequest, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            // The next index comes from the shared FileUpload, not from a captured value, so it
            // follows whatever uploadImages last stored there.
            override fun onSuccess(t: PutObjectRequest?, result: PutObjectResult?) {
                //上传图片成功
                val index = upload.index + 1 //上传下标记录+1
                t?.objectKey?.apply {
                    uploadedKeys.add(this)
                }
                //上传下一个图片
                if (pathList.size > index) {
                    uploadImages(context, bucketName, objectKey,
                        oss, pathList, pathList.get(index), index, upload, packageName, apkIconPath)
                } else if (!TextUtils.isEmpty(apkIconPath)) {
                    // With an apkIconPath, a new unsaved AppShareInfo carrying the keys, the
                    // bucket, both done flags and status 3 is posted, and the database is not
                    // touched.
                    val shareInfo = AppShareInfo()
                    // A copy is assigned, so later clearUploadedKeys calls leave this field as it is.
                    shareInfo.uploadImgKeys = ArrayList(uploadedKeys)
                    shareInfo.imgBucket = bucketName
                    shareInfo.imgUploadOver = true
                    shareInfo.apkUploadOver = true
                    shareInfo.status = 3
                    if (shareInfo.status == 3) {
                        EventBus.getDefault().post(shareInfo)
                    }
                } else {
                    //所有截图上传完毕，更新数据库记录
                    var shareInfo = sharedDao?.queryBuilder()?.where(AppShareInfoDao.Properties.PackageName.eq(packageName), AppShareInfoDao.Properties.UserId.eq(SystemUserCache.loadCache()?.userId))?.unique()
                    if (shareInfo != null) {
                        shareInfo.uploadImgKeys = ArrayList(uploadedKeys)
                        shareInfo.imgBucket = bucketName
                        shareInfo.imgUploadOver = true
                        sharedDao?.update(shareInfo)
                        if (shareInfo.status == 3) {
                            EventBus.getDefault().post(shareInfo)
                        }
                    }
                }
            }

            override fun onFailure(
                request: PutObjectRequest?,
                ce: ClientException?,
                se: ServiceException?
            ) {
                // A failure ends the chain: the remaining paths are not uploaded, and the keys
                // gathered so far stay in uploadedKeys.
                EventBus.getDefault().post(UploadFailEvent())
                ce?.printStackTrace()
                se?.printStackTrace()
            }

        })
    }

    /**
     * getInstance creates the manager and fetches the DAO on its first call; later calls return
     * the same manager. A manager built directly with the constructor before that first call finds
     * sharedDao null, and the ?. calls then skip every database step.
     */
    companion object {
        private var sharedDao: AppShareInfoDao? = null
        private var instance: UploadManager? = null

        fun getInstance(): UploadManager? {
            if (instance == null) {
                sharedDao = SyvimexDBManager.getInstance().getDaoSession().getAppShareInfoDao()
                instance = UploadManager()
            }
            return instance
        }
    }
}
