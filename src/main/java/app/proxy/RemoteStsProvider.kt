package app.proxy

import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider

/**
 * 从服务端地址获取 OSS 临时凭证
 */
class RemoteStsProvider(url: String) : OSSAuthCredentialsProvider(url)
