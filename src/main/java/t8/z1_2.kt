package t8

/** The app's short name for the OSS upload result. */
typealias z1_2 = com.alibaba.sdk.android.oss.model.PutObjectResult
