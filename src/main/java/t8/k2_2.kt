package t8

/** The app's short name for the OSS resumable upload result. */
typealias k2_2 = com.alibaba.sdk.android.oss.model.ResumableUploadResult
