package t8

/** The app's name for the result of a resumable (video) upload. */
typealias UploadEntry = com.alibaba.sdk.android.oss.model.ResumableUploadResult
