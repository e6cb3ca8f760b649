/*
 * Uploads community post media to Alibaba Cloud OSS through one shared instance. initOssClient
 * builds a client around an UploadInfoFetcher, and the fetcher's callback stores the UploadInfo
 * that gives the bucket and path prefix, rebuilding the client when an endpoint is reported.
 * uploadImage, uploadByteArray and uploadVideo each first require both a client and UploadInfo.
 * They then cancel any earlier task with the same bean id, start an asynchronous upload and record
 * the task until its callback removes it. Results reach callers only by changing the bean's
 * uploadType, progress and ossPath and passing the bean to the single listener.
 */
package app.community.jsbridge

import android.content.Context
import android.text.TextUtils
import android.util.SparseArray
import app.common.ToastUtils
import app.env.AppEnv
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import app.proxy.OssClientConfig
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import app.proxy.UploadInfoFetcher
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.bean.UploadInfo
import com.torvenix.pellanix.basecommons.utils.BmLog
import com.torvenix.community.bean.CommunityOSSBean
import java.io.File
import java.util.UUID
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult

/**
 * Reachable only through instance, because the constructor is private.
 */
class CommunityOssUploader private constructor() {

    /**
     * Set by initOssClient, by onUploadInfoReceived when an endpoint is reported, or by
     * setOssClient; while null every upload fails at its first check.
     */
    private var ossClient: OSS? = null
    /**
     * Kept so onUploadInfoReceived can rebuild the client with the same timeouts, concurrency and
     * retry limits.
     */
    private var ossConfig: OssClientConfig? = null
    private var fetcher: UploadInfoFetcher? = null
    /**
     * Kept so a failed upload attempt can run initOssClient again with the last known context.
     */
    private var context: Context? = null
    /**
     * One listener serves every upload; it hears start failures, completions and, for videos, each
     * progress step, and is read at the moment each callback fires.
     */
    private var listener: ((CommunityOSSBean) -> Unit)? = null

    /**
     * Running video tasks keyed by bean id, so a repeated upload or cancelVideoUpload can find and
     * cancel the earlier task.
     */
    private var videoTasks = SparseArray<OSSAsyncTask<ResumableUploadResult>>()
    /**
     * Shared by uploadImage and uploadByteArray, so starting the same id through either method
     * cancels a task started by the other.
     */
    private var imageTasks = SparseArray<OSSAsyncTask<PutObjectResult>>()
    /**
     * Holds the bucket and upload path prefix; it stays null until the fetcher reports or
     * setUploadInfo is called.
     */
    private var uploadInfo: UploadInfo? = null

    companion object {
        /**
         * These are the values listeners read from bean.uploadType: UPLOADING is 1, UPLOADED is 1
         * shl 1 = 2, and UPLOAD_FAILED is 3.
         */
        const val UPLOADING = 0x01
        const val UPLOADED = UPLOADING shl 1
        const val UPLOAD_FAILED = 3

        /**
         * Built on first access under a lock, so every caller shares the same client, task maps
         * and listener.
         */
        @JvmStatic
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CommunityOssUploader() }
    }

    /**
     * 取消视频上传
     */
    @Synchronized
    fun cancelVideoUpload(bean: CommunityOSSBean) {
        // Cancels only a recorded task; the map entry is not removed here but left to that task's
        // completion callback.
        val key = bean.id
        if (videoTasks.indexOfKey(key) >= 0) {
            val resultWrapper = videoTasks.get(key)
            resultWrapper.cancel()
            BmLog.logger.logFatalWithTag("lxy", "视频上传-取消2：${bean.path}")
        }
    }

    /**
     * 取消图片上传
     */
    @Synchronized
    fun cancelImageUpload(bean: CommunityOSSBean) {
        val key = bean.id
        // Covers byte-array uploads too, since they are recorded in the same map.
        if (imageTasks.indexOfKey(key) >= 0) {
            val resultWrapper = imageTasks.get(key)
            resultWrapper.cancel()
            BmLog.logger.logFatalWithTag("lxy", "图片上传-取消2：${bean.path}")
        }
    }

    /**
     * 上传字节数组
     */
    @Synchronized
    fun uploadByteArray(bean: CommunityOSSBean) {
        // No object key can be built without UploadInfo, so the bean is reported failed at once
        // and initialisation is started again, which lets a later call succeed.
        if (ossClient == null || uploadInfo == null) {
            // 重新初始化了
            ToastUtils.show("上传失败,初始化失败，请保存草稿箱重进再试一次")
            context?.let { initOssClient(it) }
            bean.uploadType = UPLOAD_FAILED
            listener?.invoke(bean)
            return
        }

        val key = bean.id
        // A repeated upload for the same id cancels the running one before starting anew.
        if (imageTasks.indexOfKey(key) >= 0) {
            //取消图片上传
            imageTasks.get(key).cancel()
            BmLog.logger.logFatalWithTag("lxy", "图片上传-取消：${bean.path}")
        }

        val bucketName = uploadInfo?.imagesBucket
        // The key is imagesUploadPath, a slash, a fresh generateObjectKey value, then bean.type
        // appended as it is.
        val objectKey = "${uploadInfo?.imagesUploadPath}/${generateObjectKey()}${bean.type}"
        // Uploads the bytes held in bean.byteArray instead of reading a file.
        val request = PutObjectRequest(bucketName, objectKey, bean.byteArray, null).apply {
            setProgressCallback { request, currentSize, totalSize ->
                onByteArrayProgress(
                    request,
                    currentSize,
                    totalSize
                )
            }
        }

        // asyncPutObject returns at once; ossPath is set only on success, so a listener learns the
        // stored key only then.
        val resultWrapper = ossClient?.asyncPutObject(request, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                bean.uploadType = UPLOADED
                bean.ossPath = objectKey
                listener?.invoke(bean)
                // The callbacks run outside the synchronized upload method, so removal takes the
                // same lock explicitly.
                synchronized(this@CommunityOssUploader) { imageTasks.remove(key) }
            }

            override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                bean.uploadType = UPLOAD_FAILED
                listener?.invoke(bean)
                synchronized(this@CommunityOssUploader) { imageTasks.remove(key) }

                clientException?.printStackTrace()
                serviceException?.printStackTrace()
            }
        })

        // No task came back, as when the client became null through setOssClient; the bean is
        // failed and nothing is recorded.
        if (resultWrapper == null) {
            bean.uploadType = UPLOAD_FAILED
            listener?.invoke(bean)
            return
        }

        // The task is put into the map before the lock is released, and the callbacks remove it
        // under the same lock, so a finished task does not stay in the map.
        imageTasks.put(key, resultWrapper)
    }

    /**
     * 生成文件名称key
     */
    private fun generateObjectKey(): String {
        // Current milliseconds followed by the first 8 UUID characters, e.g. 1700000000000 and a
        // UUID starting "3f2a9c1e-" give "17000000000003f2a9c1e".
        val time = System.currentTimeMillis()
        val random = UUID.randomUUID().toString().take(8)
        return "$time$random"
    }

    /**
     * 图片上传进度条
     */
    private fun onImageProgress(request: PutObjectRequest, currentSize: Long, totalSize: Long) {
        val datas = currentSize * 100 / totalSize
    }

    /**
     * 字节数组上传进度条
     */
    private fun onByteArrayProgress(request: PutObjectRequest, currentSize: Long, totalSize: Long) {
        val datas = currentSize * 100 / totalSize
    }

    /**
     * 上传单张图片
     */
    @Synchronized
    fun uploadImage(bean: CommunityOSSBean) {
        // Same guard as uploadByteArray: report failure and start initialisation again.
        if (ossClient == null || uploadInfo == null) {
            // 重新初始化了
            ToastUtils.show("上传失败,初始化失败，请保存草稿箱重进再试一次")
            context?.let { initOssClient(it) }
            bean.uploadType = UPLOAD_FAILED
            listener?.invoke(bean)
            return
        }

        val key = bean.id
        if (imageTasks.indexOfKey(key) >= 0) {
            //取消图片上传
            imageTasks.get(key).cancel()
            BmLog.logger.logFatalWithTag("lxy", "图片上传-取消：${bean.path}")
        }

        val bucketName = uploadInfo?.imagesBucket
        // Unlike uploadByteArray, a dot is inserted before bean.type, so type "jpg" ends the key
        // in ".jpg".
        val objectKey = "${uploadInfo?.imagesUploadPath}/${generateObjectKey()}.${bean.type}"
        // Reads the file at bean.path.
        val request = PutObjectRequest(bucketName, objectKey, bean.path, null).apply {
            setProgressCallback { request, currentSize, totalSize ->
                onImageProgress(request, currentSize, totalSize)
            }
        }

        val resultWrapper = ossClient?.asyncPutObject(request, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                bean.uploadType = UPLOADED
                bean.ossPath = objectKey
                BmLog.logger.logFatalWithTag("lxy", "图片上传-成功：${bean.ossPath} , $listener")
                listener?.invoke(bean)
                synchronized(this@CommunityOssUploader) { imageTasks.remove(key) }
            }

            override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                bean.uploadType = UPLOAD_FAILED
                listener?.invoke(bean)
                synchronized(this@CommunityOssUploader) { imageTasks.remove(key) }
                BmLog.logger.logFatalWithTag("lxy", "图片上传-失败：${clientException?.printStackTrace()} \n ${serviceException?.printStackTrace()}")
                clientException?.printStackTrace()
                serviceException?.printStackTrace()
            }
        })

        if (resultWrapper == null) {
            bean.uploadType = UPLOAD_FAILED
            listener?.invoke(bean)
            return
        }

        imageTasks.put(key, resultWrapper)
    }

    /**
     * 上传多张图片
     */
    fun uploadImages(images: List<CommunityOSSBean>) {
        // Not synchronized itself; each uploadImage call takes the lock in turn, and every image
        // reports separately through the listener.
        images.forEach { uploadImage(it) }
    }

    /**
     * 上传视频
     */
    @Synchronized
    fun uploadVideo(bean: CommunityOSSBean) {
        if (ossClient == null || uploadInfo == null) {
            // 重新初始化了
            ToastUtils.show("上传失败,初始化失败，请保存草稿箱重进再试一次")
            context?.let { initOssClient(it) }
            bean.uploadType = UPLOAD_FAILED
            listener?.invoke(bean)
            return
        }

        val key = bean.id
        // A repeated video upload for the same id cancels the earlier task.
        if (videoTasks.indexOfKey(key) >= 0) {
            //取消视频上传
            videoTasks.get(key).cancel()
            BmLog.logger.logFatalWithTag("lxy", "视频上传-取消：${bean.path}")
        }

        // Videos are stored in the images bucket too.
        val bucketName = uploadInfo?.imagesBucket
        // A non-empty ossPathTemp is reused as the key, so a retried video targets the same
        // object; otherwise a new key is generated.
        val objectKey = if (TextUtils.isEmpty(bean.ossPathTemp)) {
            "${uploadInfo?.imagesUploadPath}/${generateObjectKey()}.${bean.type}"
        } else bean.ossPathTemp
        val recordDirectory = BaseApplication.getAppInstance().externalCacheDir?.absolutePath + "/bmupload/oss_record/"

        val fileDir = File(recordDirectory)
        // The record directory is created before the request is built with its path.
        if (!fileDir.exists()) fileDir.mkdirs()

        val request = ResumableUploadRequest(bucketName, objectKey, bean.path,null, recordDirectory).apply {
            // The record directory is dropped again, so the upload does not resume.
            this.recordDirectory = null
            // Each progress step is forwarded with the bean to onVideoProgress, which reports it
            // through the listener.
            setProgressCallback { request, currentSize, totalSize ->
                onVideoProgress(
                    bean,
                    this@CommunityOssUploader,
                    request as ResumableUploadRequest,
                    currentSize,
                    totalSize
                )
            }
        }

        val resultWrapper = ossClient?.asyncResumableUpload(request, object : OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {
            override fun onSuccess(request: ResumableUploadRequest?, data: ResumableUploadResult?) {
                // 2 equals UPLOADED.
                bean.uploadType = 2
                bean.ossPath = objectKey
                listener?.invoke(bean)
                synchronized(this@CommunityOssUploader) { videoTasks.remove(key) }
            }

            override fun onFailure(request: ResumableUploadRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                bean.uploadType = UPLOAD_FAILED
                // Unlike the image callbacks, the task is removed before the listener runs.
                synchronized(this@CommunityOssUploader) { videoTasks.remove(key) }
                listener?.invoke(bean)

                clientException?.printStackTrace()
                serviceException?.printStackTrace()
            }
        })

        if (resultWrapper == null) {
            bean.uploadType = UPLOAD_FAILED
            listener?.invoke(bean)
            return
        }

        videoTasks.put(key, resultWrapper)
    }

    /**
     * 视频上传进度条
     */
    private fun onVideoProgress(
        bean: CommunityOSSBean,
        uploader: CommunityOssUploader,
        request: ResumableUploadRequest,
        currentSize: Long,
        totalSize: Long
    ) {
        // Every step marks the bean UPLOADING and sets a whole percent; multiplying before
        // dividing keeps small fractions, e.g. 3,500,000 of 10,000,000 bytes gives 35.
        bean.uploadType = UPLOADING
        bean.progress = (currentSize * 100 / totalSize).toInt()
        uploader.listener?.invoke(bean)
    }

    /**
     * 初始化阿里云
     */
    @Synchronized
    fun initOssClient(context: Context?) {
        // Stored first so onUploadInfoReceived and later failed uploads can reuse it.
        this.context = context

        val userId = SystemUserCache.getCurrentInstance()?.userId
        // Upload info is requested for the current user and the COMMUNITY module from the API
        // domain configured in AppEnv.
        val url = "${AppEnv.get("API_DOMAIN")}api/public/v1/aliyun/oss/get-upload-info?userId=${userId}&systemModule=COMMUNITY"
        // Runs when the fetcher has upload info and hands it to onUploadInfoReceived, which takes
        // the instance lock.
        val fetcher = UploadInfoFetcher(url) { uploadInfo ->
            onUploadInfoReceived(this, uploadInfo)
        }

        // 配置客户端
        val config = OssClientConfig().apply {
            // Both timeouts are 15 seconds in milliseconds, with at most 5 concurrent requests and
            // 2 retries.
            connectTimeout = 15000
            readTimeout = 15 * 1000
            maxConcurrentRequests = 5
            maxRetries = 2
        }

        // 初始化客户端
        this.fetcher = fetcher
        ossConfig = config
        // Starts on a fixed Shenzhen endpoint; onUploadInfoReceived replaces the client if the
        // fetcher reports another endpoint.
        ossClient = OSSClient(context, "https://oss-cn-shenzhen.aliyuncs.com", fetcher, config)
    }

    /**
     * 接收上传文件的信息
     */
    @Synchronized
    private fun onUploadInfoReceived(uploader: CommunityOssUploader, uploadInfo: UploadInfo) {
        // Where the answer names its own OSS endpoint, the client is made again for it.
        val endpoint = uploader.fetcher?.endpoint
        val context = uploader.context
        if (!endpoint.isNullOrEmpty() && context != null) {
            uploader.ossClient = OSSClient(context, endpoint, uploader.fetcher, uploader.ossConfig)
        }
        // Once set, uploads pass their first check, provided a client exists.
        uploader.uploadInfo = uploadInfo
    }

    /**
     * 获取上下文
     */
    fun getContext(): Context? = context

    /**
     * 设置上下文
     */
    fun setContext(context: Context?) {
        this.context = context
    }

    /**
     * 获取阿里云OSS实例
     */
    fun getOssClient(): OSS? = ossClient

    /**
     * 设置阿里云OSS实例
     */
    fun setOssClient(client: OSS?) {
        // Replacing the client leaves uploadInfo and the recorded tasks unchanged.
        this.ossClient = client
    }

    /**
     * 获取上传监听
     */
    fun getListener(): ((CommunityOSSBean) -> Unit)? = listener

    /**
     * 设置上传监听
     */
    fun setListener(listener: ((CommunityOSSBean) -> Unit)?) {
        // Running uploads report to whichever listener is set when their callbacks fire.
        this.listener = listener
    }

    /**
     * 获取上传OSS信息
     */
    fun getUploadInfo(): UploadInfo? = uploadInfo

    /**
     * 设置获取上传OSS信息
     */
    fun setUploadInfo(uploadInfo: UploadInfo?) {
        // Setting null makes later uploads fail at their first check and restart initialisation.
        this.uploadInfo = uploadInfo
    }
}
