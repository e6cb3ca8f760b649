/*
 * Uploads screenshots to Aliyun OSS in three steps. getUploadInfo fetches upload info from
 * SandboxRepo and posts it to mGVUploadInfoData. That info must then be handed to initOSS, which
 * stores the bucket and upload path and builds the OSS client. After that, uploadArchiveScreenshot
 * sends a local file under a random .jpg name and posts either the object key or an empty string
 * to mStrData.
 */
package com.torvenix.pellanix.sandbox.vm

import androidx.lifecycle.MutableLiveData
import com.torvenix.pellanix.sandbox.utils.OssEndpoint
import androidx.lifecycle.viewModelScope

import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.eventbus.gamevideo.GVUploadInfo
import com.torvenix.pellanix.sandbox.repo.SandboxRepo

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import java.util.UUID

/**
 * 文件上传阿里云 OSS
 */

class SandboxAliyunOssVM : BaseViewModel() {
    /**
     * Stays null until initOSS runs; while it is null, the safe call in uploadImgOss skips the
     * upload and nothing is posted to mStrData.
     */
    private var oss: OSS? = null
    private var bucket: String? = null
    /**
     * Prefixes every object key, e.g. path "a/b" with name "x.jpg" gives key "a/b/x.jpg".
     */
    private var uploadPath: String? = null
    val mGVUploadInfoData = MutableLiveData<GVUploadInfo>()
    val mStrData= MutableLiveData<String>()

    /**
     * 获取上传图片的图片地址
     */

    private fun uploadImgOss(objectName: String, localFile: String) {
        val put = PutObjectRequest(bucket, "$uploadPath/$objectName", localFile,null)
        oss?.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest,PutObjectResult> {
            // Only a client exception reaches handlerError; a service exception alone still
            // results in the empty string posted below.
            override fun onFailure(request: PutObjectRequest, clientException: ClientException?, serviceException: ServiceException?) {
                clientException?.printStackTrace()
                clientException?.let { handlerError(it) }
                // Observers of mStrData read an empty string as a failed upload; on success they
                // get the request's object key.
                mStrData.postValue("")
            }

            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult?) {
                mStrData.postValue(request.objectKey)
            }
        })
    }


    //获取OSS上传前置信息
    fun getUploadInfo(userId: String, systemModule: String) {
        viewModelScope.launch {
            // Errors go to handlerError, so a failed request posts nothing to
            // mGVUploadInfoData.
            SandboxRepo.getUploadInfo(userId,systemModule)
                .catch { handlerError(it) }
                .collect { gvUploadInfo ->
                    mGVUploadInfoData.postValue(gvUploadInfo)
                }
        }
    }




    /**
     * Each call replaces the client, bucket and path. The token fields are read from this
     * gvUploadInfo on every request, so credentials change only when initOSS is called again.
     */
    fun initOSS(gvUploadInfo: GVUploadInfo) {
        this.bucket = gvUploadInfo.imagesBucket
        this.uploadPath = gvUploadInfo.imagesUploadPath
        // 初始化OSS
        val conf = ClientConfiguration().apply {
            // Values are milliseconds, so connects and socket reads get 15 seconds each; up to 5
            // requests run at once, and a failed one is retried at most twice.
            connectionTimeout = 15_000
            socketTimeout = 15_000
            maxConcurrentRequest = 5
            maxErrorRetry = 2
        }
        this.oss = OSSClient(
            BaseApplication.getAppInstance(),
            OssEndpoint.of(gvUploadInfo),
            object : OSSFederationCredentialProvider() {
                override fun getFederationToken(): OSSFederationToken {
                    return OSSFederationToken(
                        gvUploadInfo.accessKeyId,
                        gvUploadInfo.accessKeySecret,
                        gvUploadInfo.securityToken,
                        gvUploadInfo.expiration
                    )
                }
            }, conf
        )
    }

    /**
     * url is the local file path; a fresh UUID per call gives repeated uploads of the same file
     * distinct keys.
     */
    fun uploadArchiveScreenshot(url: String) {
        uploadImgOss("${UUID.randomUUID()}.jpg", url)
    }

}
