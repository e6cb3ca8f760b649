/*
 * Uploads local files to the OSS bucket through the OSS SDK client and turns each local path into
 * an object key. A client is built at construction with an STS credential provider tied to the
 * current user and the module. getUploadOssInfo may later replace that client when the server
 * reply names its own endpoint. uploadPaths walks a path list one file at a time, recursing from
 * each upload's success callback. It shares two pieces of state between calls: a path-to-key cache
 * that lasts for the instance and a key list that keeps growing until clearUploadedObjectKeys is
 * called.
 */
package app.common

import android.app.Application
import android.text.TextUtils
import app.env.AppEnv
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import app.proxy.OssClientConfig
import app.proxy.RemoteStsProvider
import com.alibaba.sdk.android.oss.ServiceException
import app.repo.OssUploadRepo
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.bean.UploadInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.osscallback.OssCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import java.util.UUID

/**
 * FileUploadUtils - 文件上传工具类
 *
 * ## 所属模块
 * app.common（通用工具）
 *
 * ## 核心功能
 * 封装 OSS（阿里云对象存储）文件上传能力，支持：
 * - 按业务模块获取上传信息（MODULE_USER / MODULE_COMMUNITY / MODULE_COMMENT 等）
 * - 本地路径批量上传，自动去重（同一文件不重复上传）
 * - 多条件过滤上传路径（[uploadPaths]）
 * - 获取上传信息（[getUploadOssInfo]）
 * - 清理已上传记录（[clearUploadedObjectKeys]）
 *
 * @param module 业务模块标识，作为 systemModule 参数请求上传信息，见 [MODULE_USER] 等常量
 * @param bucket OSS Bucket 名称
 * @param uploadPath OSS 对象存储路径（相对路径）
 */
class FileUploadUtils(
    val module: String,
    bucket: String = "",
    uploadPath: String = ""
) {
    /**
     * Application context that getUploadOssInfo uses when it rebuilds the client for a
     * server-supplied endpoint.
     */
    private val application: Application = BaseApplication.baseApplication
    /**
     * Maps each local path already uploaded by this instance to its object key.
     * clearUploadedObjectKeys does not empty it, so a path seen in any earlier batch is reused and
     * never sent again.
     */
    private val uploadedUrls: MutableMap<String, String> = mutableMapOf()
    /**
     * Collects the keys from every uploadPaths run, and onComplete receives this same list object.
     * If a new batch must report only its own keys, call clearUploadedObjectKeys before starting
     * it.
     */
    private val uploadedObjectKeys: MutableList<String> = mutableListOf()

    /** OSS Bucket 名称（默认为空） */
    var bucket: String = bucket

    /** OSS 对象存储路径（相对路径） */
    var uploadPath: String = uploadPath

    /**
     * The credential URL is built once from the API_DOMAIN environment value, the current user's
     * id (0 if nobody is cached) and module. A user change after construction is therefore not
     * reflected here.
     */
    private val stsProvider = RemoteStsProvider(AppEnv.get("API_DOMAIN") + "api/public/v1/aliyun/oss/get-upload-info?userId=${SystemUserCache.current()?.userId ?: 0}&systemModule=${module}")
    /**
     * One configuration object, shared by the initial client and any client rebuilt in
     * getUploadOssInfo: timeouts of 15000, at most 5 concurrent requests and 2 retries on error.
     */
    private val ossConfig = OssClientConfig().apply {
            connectionTimeout = 15000
            socketTimeout = 15000
            maxConcurrentRequest = 5
            maxErrorRetry = 2
        }
    /**
     * This is a var because getUploadOssInfo can swap it. Uploads started before that swap go to
     * the fixed default endpoint.
     */
    private var ossClient: OSS = OSSClient(
        BaseApplication.baseApplication,
        "http://oss-cn-shenzhen.aliyuncs.com",
        stsProvider,
        ossConfig
    )

    /**
     * 清除已上传的 objectKeys 记录
     */
    fun clearUploadedObjectKeys() {
        // Only the reported key list is reset. The path cache in uploadedUrls remains.
        uploadedObjectKeys.clear()
    }

    /**
     * 获取 OSS 上传信息。
     *
     * @param scope 协程作用域
     * @param action 回调，携带 UploadInfo？，null 表示失败
     */
    fun getUploadOssInfo(scope: CoroutineScope, action: (UploadInfo?) -> Unit) {
        // action runs in whatever context the given scope dispatches to.
        scope.launch {
            // Uses an empty id when no user is cached, unlike stsProvider, which uses 0.
            val userId = SystemUserCache.current()?.userId?.toString() ?: ""
            // If the flow throws, action gets null once. Otherwise action runs once for every
            // emitted value, and that value may itself be null.
            OssUploadRepo.instance.getUploadInfo(userId, module)
                .catch { e -> e.printStackTrace(); action(null) }
                .collect { info ->
                    // Where the answer names its own OSS endpoint, the client is made again for it.
                    if (!info?.endpoint.isNullOrEmpty()) ossClient = OSSClient(application, info.endpoint, stsProvider, ossConfig)
                    action(info)
                }
        }
    }

    /**
     * 递归上传路径列表中的文件到 OSS。
     *
     * 自动去重：相同本地路径只会上传一次，后续直接复用已上传的 objectKey。
     * 支持多条件过滤：condition 中的函数全部返回 true 时，跳过该路径不上传。
     *
     * @param mPath   本地文件路径列表
     * @param index   当前处理索引（递归参数）
     * @param condition 过滤函数列表，全部返回 true 则跳过该路径
     * @param onComplete 全部上传完成回调，携带已上传的 objectKeys
     * @param onFailure 上传失败回调
     */
    fun uploadPaths(
        mPath: List<String>,
        index: Int = 0,
        vararg condition: ((List<String>, Int) -> Boolean)?,
        onComplete: ((List<String?>) -> Unit)? = null,
        onFailure: (() -> Unit)? = null
    ) {
        // Each call handles mPath[index] and then calls itself with index + 1, either directly or
        // from the upload success callback. Files therefore upload strictly one after another, in
        // list order. Example: ["a", "", "a"] uploads "a" as key k, skips "", reuses k for the
        // second "a", and ends with the keys [k, k] appended.
        if (mPath.size > index) {
            val path = mPath[index] ?: return
            // 多条件过滤：全部条件为 true 则跳过当前路径
            val conditionMet = condition.isNotEmpty() &&
                condition.fold(true) { acc, fn -> acc && fn?.invoke(mPath, index) == true }
            if (conditionMet) {
                // The conditions are passed on with the spread operator. onComplete and onFailure
                // must be named because they follow the vararg.
                uploadPaths(mPath, index + 1, *condition, onComplete = onComplete, onFailure = onFailure)
                return
            }
            // 缓存命中：直接复用 objectKey，无需二次上传
            if (uploadedUrls.containsKey(path)) {
                uploadedUrls[path]?.let {
                    uploadedObjectKeys.add(it)
                    uploadPaths(mPath, index + 1, *condition, onComplete = onComplete, onFailure = onFailure)
                }
                return
            }
            // An empty path adds no key, so the result list can be shorter than mPath.
            if (!TextUtils.isEmpty(path)) {
                // On failure onFailure runs and the recursion stops, so onComplete is never
                // called. Keys from earlier successes stay in both the list and the cache.
                uploadRandomNamedFile(
                    path,
                    { request ->
                        mPath[index]?.let {
                            uploadedUrls[it] = request.objectKey
                            uploadedObjectKeys.add(request.objectKey)
                            uploadPaths(mPath, index + 1, *condition, onComplete = onComplete, onFailure = onFailure)
                        }
                    },
                    { onFailure?.invoke() }
                )
            } else {
                // 本地路径为空，跳过继续下一个
                uploadPaths(mPath, index + 1, *condition, onComplete = onComplete, onFailure = onFailure)
            }
        } else {
            // Reached once index passes the end of the list. The list handed over is the live
            // shared one.
            onComplete?.invoke(uploadedObjectKeys)
        }
    }

    /**
     * 上传单个文件，使用指定文件名（通过文件名指定 OSS 对象 key）。
     *
     * @param fileName 文件名（不含路径）
     * @param filePath 本地文件路径
     * @param onSuccessAction 上传成功回调
     * @param onFailureAction 上传失败回调
     */
    private fun uploadObject(
        fileName: String,
        filePath: String,
        onSuccessAction: (PutObjectRequest) -> Unit,
        onFailureAction: () -> Unit
    ) {
        // The object key is uploadPath + "/" + fileName. For example, uploadPath "img" gives
        // "img/<uuid>.jpg", while an empty uploadPath gives a key that starts with "/".
        val req = PutObjectRequest(bucket, "$uploadPath/$fileName", filePath, null).apply {
            setProgressCallback { _, currentSize, totalSize ->
                // 上传进度（计算后未使用）
                val progress = currentSize * 100 / totalSize
            }
        }
        ossClient.asyncPutObject(req, object : OssCallback<PutObjectRequest, PutObjectResult> {
            // Only the request is passed on, because uploadPaths reads objectKey from it. The
            // PutObjectResult is dropped.
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult?) = onSuccessAction(request)
            // Both exceptions are printed before the failure action runs.
            override fun onFailure(request: PutObjectRequest, clientExcepion: ClientException, serviceException: ServiceException) {
                clientExcepion.printStackTrace()
                serviceException.printStackTrace()
                onFailureAction()
            }
        })
    }

    /**
     * 上传文件到 OSS，使用随机 UUID 作为文件名。
     *
     * @param filePath 本地文件路径
     * @param onSuccessAction 上传成功回调
     * @param onFailureAction 上传失败回调
     */
    private fun uploadRandomNamedFile(
        filePath: String,
        onSuccessAction: (PutObjectRequest) -> Unit,
        onFailureAction: () -> Unit
    ) {
        // Every upload gets a fresh UUID name with a ".jpg" suffix, whatever the file type. Within
        // one instance, only the uploadedUrls cache stops the same path from being stored under
        // several keys.
        uploadObject(UUID.randomUUID().toString() + ".jpg", filePath, onSuccessAction, onFailureAction)
    }

    /**
     * These values are passed as module and sent as systemModule, both in the credential URL and
     * in getUploadOssInfo.
     */
    companion object {
        /** 用户 */
        const val MODULE_USER: String = "USER"

        /** 社区 */
        const val MODULE_COMMUNITY: String = "COMMUNITY"

        /** 评论 */
        const val MODULE_COMMENT: String = "COMMENT"

        /** 账户交易 */
        const val MODULE_ACCOUNT_TRANSACTION: String = "ACCOUNT_TRANSACTION"
    }
}
