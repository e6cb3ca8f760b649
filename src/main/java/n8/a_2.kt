package n8

/** The app's short name for the OSS completion callback. */
typealias a_2<Request, Result> = com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<Request, Result>
