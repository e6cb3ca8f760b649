package t8

/** The app's short name for the OSS upload request. */
typealias y1_2 = com.alibaba.sdk.android.oss.model.PutObjectRequest
