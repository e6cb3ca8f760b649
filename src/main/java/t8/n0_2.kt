package t8

/** The app's short name for the OSS download request. */
typealias n0_2 = com.alibaba.sdk.android.oss.model.GetObjectRequest
