package t8

/** The app's short name for the OSS download result. */
typealias o0_2 = com.alibaba.sdk.android.oss.model.GetObjectResult
