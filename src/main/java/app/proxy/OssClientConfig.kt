package app.proxy

import com.alibaba.sdk.android.oss.ClientConfiguration

/**
 * OSS 客户端设置（超时、并发与重试）；另有调用方使用的属性名
 */
class OssClientConfig : ClientConfiguration() {

    var connectTimeout: Int
        get() = connectionTimeout
        set(value) {
            connectionTimeout = value
        }

    var readTimeout: Int
        get() = socketTimeout
        set(value) {
            socketTimeout = value
        }

    var maxConcurrentRequests: Int
        get() = maxConcurrentRequest
        set(value) {
            maxConcurrentRequest = value
        }

    var maxRetries: Int
        get() = maxErrorRetry
        set(value) {
            maxErrorRetry = value
        }
}
