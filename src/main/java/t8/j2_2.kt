package t8

/** The app's short name for the OSS resumable upload request. */
typealias j2_2 = com.alibaba.sdk.android.oss.model.ResumableUploadRequest
