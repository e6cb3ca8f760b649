package app.share

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import app.common.SignUtils
import app.util3.SystemUserCache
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
import com.pellanix.greendaolib.bean.AppShareInfo
import com.pellanix.greendaolib.db.AppShareInfoDao
import com.pellanix.greendaolib.db.SyvimexDBManager
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ApkListBean
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.FileUpload
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.UploadMessage
import com.torvenix.pellanix.appcenter.data.event.AppIconUpdateEvent
import com.torvenix.pellanix.appcenter.data.event.UploadFailEvent
import com.torvenix.pellanix.basecommons.base.BaseApplication
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.Collections
import java.util.UUID

/**
 * Uploads for updating a game the user has already shared (UpdateShareAppActivity): the new APK,
 * the icon and the screenshots go to OSS, and the local draft row ([AppShareInfo], one per package
 * and user) keeps track of them.
 *
 * Results are posted on the default EventBus, as [UploadManager] does for a first share:
 *  - [UploadMessage] about once a second while the APK uploads (its identification is the hash of
 *    package name, version code, size and user id, as the screen computes it);
 *  - the draft row when the APK is up (status 3) or failed (status 2), and when the screenshots are
 *    up while the APK already is;
 *  - [AppIconUpdateEvent] with the object key once a custom icon file is up;
 *  - [UploadFailEvent] when a screenshot fails.
 */
class AppShareManager private constructor() {

    private val uploadTasks: MutableMap<String, OSSAsyncTask<ResumableUploadResult>> = Collections.synchronizedMap(HashMap())
    private val uploadedKeys: MutableList<String> = ArrayList()
    /** Packages whose icon is still uploading: their APK's row turns status 3 only once the icon is up. */
    private val iconsUploading: MutableSet<String?> = HashSet()
    private var lastProgressTime = 0L
    private var once = true

    private val dao: AppShareInfoDao?
        get() = try {
            SyvimexDBManager.getInstance().daoSession.appShareInfoDao
        } catch (e: Exception) {
            null
        }

    private fun userId(): Long = SystemUserCache.loadCache()?.userId?.toLong() ?: -1L

    private fun rowOf(packageName: String?): AppShareInfo? = dao?.queryBuilder()?.where(
        AppShareInfoDao.Properties.PackageName.eq(packageName),
        AppShareInfoDao.Properties.UserId.eq(userId())
    )?.unique()

    fun clearUploadedKeys() {
        uploadedKeys.clear()
    }

    /** The keys uploaded since the last [clearUploadedKeys], in upload order. */
    fun getUploadedKeys(): List<String> = ArrayList(uploadedKeys)

    /**
     * Uploads the new APK of the shared game [appId]. The draft row is created when missing;
     * otherwise it is reused with the new package's data and set back to status 1 (uploading).
     */
    @SuppressLint("SimpleDateFormat")
    fun uploadApk(
        bucketName: String?, objectKey: String?, oss: OSS?, apk: ApkListBean?, appId: Long,
        features: String?, introduction: String?, localImgPaths: List<String>?
    ) {
        if (oss == null || apk == null) return
        val identification = SignUtils.hash(apk.packageName + apk.appVersionCode + apk.appSize + SystemUserCache.loadCache()?.userId)
        var row = rowOf(apk.packageName)
        val isNew = row == null
        if (row == null) {
            row = AppShareInfo()
            row.packageName = apk.packageName
            row.userId = userId()
            row.name = apk.name
            row.uploadTime = java.text.SimpleDateFormat("MM-dd HH:mm").format(java.util.Date())
            row.uploadTimeLong = System.currentTimeMillis() / 1000
        }
        row.appId = appId
        row.apkBucket = bucketName
        row.apkObjectKey = objectKey
        row.apkLocalFile = apk.path
        row.signature = apk.md5
        row.identification = identification
        row.updatePackageSize = apk.appSize
        row.updatePackageVersion = apk.appVersion
        row.updatePackageVersionCode = apk.appVersionCode.toString()
        row.features = features
        row.introduction = introduction
        if (localImgPaths != null) row.localImgPaths = ArrayList(localImgPaths)
        row.progress = 0
        row.apkUploadOver = false
        row.status = 1
        if (isNew) dao?.insert(row) else dao?.update(row)

        val recordDir = File(BaseApplication.instance.externalCacheDir ?: BaseApplication.instance.cacheDir,
            "bmupload_share/oss_record")
        if (!recordDir.exists()) recordDir.mkdirs()
        once = true
        val request = ResumableUploadRequest(bucketName, objectKey, apk.path, null, recordDir.absolutePath)
        request.setDeleteUploadOnCancelling(false)
        request.progressCallback = OSSProgressCallback<ResumableUploadRequest> { _, currentSize, totalSize ->
            val now = System.currentTimeMillis() / 1000
            // The end is told by the row's status 3 (which waits for the icon), not by a 100 here.
            if (now - lastProgressTime >= 1 && totalSize > 0 && currentSize < totalSize) {
                lastProgressTime = now
                val message = UploadMessage()
                message.localFile = apk.path
                message.objectKey = objectKey
                message.progress = (100 * currentSize / totalSize).toInt()
                message.currentSize = currentSize
                message.identification = identification
                message.setOnce(once)
                once = false
                EventBus.getDefault().post(message)
            }
        }
        val packageName = apk.packageName ?: ""
        // A row without an icon has it uploaded next (uploadIcon): its status 3 waits for it from now on.
        if (row.uploadImgIcon.isNullOrEmpty()) synchronized(this) { iconsUploading.add(apk.packageName) }
        uploadTasks[packageName] = oss.asyncResumableUpload(request,
            object : OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {
                override fun onSuccess(request: ResumableUploadRequest?, result: ResumableUploadResult?) = synchronized(this@AppShareManager) {
                    val done = rowOf(packageName) ?: return
                    done.progress = 100
                    done.apkUploadOver = true
                    if (packageName !in iconsUploading) done.status = 3
                    dao?.update(done)
                    if (done.status == 3) EventBus.getDefault().post(done)
                }

                override fun onFailure(request: ResumableUploadRequest?, ce: ClientException?, se: ServiceException?) {
                    ce?.printStackTrace()
                    se?.printStackTrace()
                    markUploadFailed(packageName)
                }
            })
    }

    /** Marks the APK upload of [packageName] failed (status 2), stops it and posts the row. */
    fun markUploadFailed(packageName: String?) {
        uploadTasks.remove(packageName)?.cancel()
        val row = rowOf(packageName) ?: return
        row.status = 2
        dao?.update(row)
        EventBus.getDefault().post(row)
    }

    /** Uploads the installed app's icon; its key becomes the row's icon (the row is posted when the APK is up too). */
    fun uploadIcon(bucketName: String?, objectKey: String?, oss: OSS?, icon: Drawable?, packageName: String?) {
        oss ?: return
        val request = PutObjectRequest(bucketName, "$objectKey/${UUID.randomUUID()}.jpg",
            ShareImageCompressor.toPngBytes(icon), null)
        synchronized(this) { iconsUploading.add(packageName) }
        oss.asyncPutObject(request, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) = iconDone(packageName, request?.objectKey)

            override fun onFailure(request: PutObjectRequest?, ce: ClientException?, se: ServiceException?) {
                ce?.printStackTrace()
                se?.printStackTrace()
                iconDone(packageName, null)
            }
        })
    }

    /** Keeps the icon's key (if it went up) and, when the APK is already up, marks the row status 3 and posts it. */
    @Synchronized
    private fun iconDone(packageName: String?, key: String?) {
        iconsUploading.remove(packageName)
        val row = rowOf(packageName) ?: return
        if (key != null) {
            row.httpAppIcon = key
            row.uploadImgIcon = key
        }
        if (row.apkUploadOver) row.status = 3
        dao?.update(row)
        if (row.status == 3) EventBus.getDefault().post(row)
    }

    /**
     * Uploads a custom icon picked by the user (a local file, shrunk first). The key is saved on the
     * row and posted as [AppIconUpdateEvent], which starts the screenshots.
     */
    @SuppressLint("CheckResult")
    fun uploadIconFile(bucketName: String?, objectKey: String?, oss: OSS?, iconPath: String?, packageName: String?, context: Context?) {
        if (oss == null || iconPath.isNullOrEmpty()) return
        Flowable.just(File(iconPath))
            .observeOn(Schedulers.io())
            .map { ShareImageCompressor.compress(context, it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ file ->
                val request = PutObjectRequest(bucketName, "$objectKey/${UUID.randomUUID()}.jpg", file.path, null)
                oss.asyncPutObject(request, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                        val key = request?.objectKey ?: return
                        rowOf(packageName)?.let {
                            it.uploadImgIcon = key
                            dao?.update(it)
                        }
                        EventBus.getDefault().post(AppIconUpdateEvent(key))
                    }

                    override fun onFailure(request: PutObjectRequest?, ce: ClientException?, se: ServiceException?) {
                        ce?.printStackTrace()
                        se?.printStackTrace()
                        EventBus.getDefault().post(UploadFailEvent())
                    }
                })
            }, { it.printStackTrace() })
    }

    /**
     * Uploads the screenshots [pathList] one after the other, from [index] on ([path] is
     * pathList[index]). [keptKeys] are screenshots already on OSS; the row's screenshot keys become
     * keptKeys followed by the new keys, in order, and imgUploadOver is set. The row is posted when
     * its APK is already up (status 3), so the screen can publish.
     */
    @SuppressLint("CheckResult")
    fun uploadImageList(
        context: Context, bucketName: String?, objectKey: String?, oss: OSS?,
        pathList: MutableList<String>, path: String?, keptKeys: MutableList<String>?, index: Int,
        fileUpload: FileUpload, packageName: String?
    ) {
        if (oss == null || path == null) return
        fileUpload.index = index
        Flowable.just(File(path))
            .observeOn(Schedulers.io())
            .map { ShareImageCompressor.compress(context, it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ file ->
                val request = PutObjectRequest(bucketName, "$objectKey/${UUID.randomUUID()}.jpg", file.path, null)
                oss.asyncPutObject(request, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                        request?.objectKey?.let { uploadedKeys.add(it) }
                        val next = fileUpload.index + 1
                        if (next < pathList.size) {
                            uploadImageList(context, bucketName, objectKey, oss, pathList, pathList[next],
                                keptKeys, next, fileUpload, packageName)
                            return
                        }
                        val row = rowOf(packageName) ?: return
                        val keys = ArrayList<String>()
                        keptKeys?.let { keys.addAll(it) }
                        keys.addAll(uploadedKeys)
                        row.uploadImgKeys = keys
                        row.imgBucket = bucketName
                        row.imgUploadOver = true
                        dao?.update(row)
                        if (row.status == 3) EventBus.getDefault().post(row)
                    }

                    override fun onFailure(request: PutObjectRequest?, ce: ClientException?, se: ServiceException?) {
                        ce?.printStackTrace()
                        se?.printStackTrace()
                        EventBus.getDefault().post(UploadFailEvent())
                    }
                })
            }, { it.printStackTrace() })
    }

    companion object {
        @Volatile
        private var instance: AppShareManager? = null

        @JvmStatic
        fun getInstance(): AppShareManager? {
            return instance ?: synchronized(this) {
                instance ?: AppShareManager().also { instance = it }
            }
        }
    }
}
