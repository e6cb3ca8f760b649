package com.fennonor.ipc.service

import com.fennonor.ipc.ModCloudMessage
import com.torvenix.pellanix.sandbox.interfaces.OnCallbackListener
import joke.library.hermes.annotation.ClassId
import joke.library.hermes.annotation.MethodId

/**
 * 沙盒应用提供的云存档服务（经 Hermes 调用）
 * 上传结果以 "cloudUploadSuccess<对象名>" 回调，下载结果以 "cloudDownlodSuccess<名称>##<地址>" 回调，
 * 其它字符串为失败原因
 */
@ClassId("ICloudBinderService")
interface ICloudBinderService {

    @MethodId("cloudUpload")
    fun cloudUpload(message: ModCloudMessage, callbackListener: OnCallbackListener<String>)

    @MethodId("cloudDownload")
    fun cloudDownload(message: ModCloudMessage, callbackListener: OnCallbackListener<String>)

    @MethodId("checkCloudFileExit")
    fun checkCloudFileExit(strLocalArchivePath: String?): Boolean
}
