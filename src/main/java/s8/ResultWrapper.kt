package s8

/** The app's name for a running OSS request (cancel(), result). */
typealias ResultWrapper<T> = com.alibaba.sdk.android.oss.internal.OSSAsyncTask<T>
