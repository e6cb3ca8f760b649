package t8

import com.alibaba.sdk.android.oss.model.ResumableUploadRequest

/** The app's name for a resumable (video) upload request. */
typealias VideoPutRequest = ResumableUploadRequest

/**
 * Whether an interrupted upload resumes from the record kept in the request's record directory;
 * turning it off drops the record directory, so nothing is recorded.
 */
var ResumableUploadRequest.isResumable: Boolean
    get() = !recordDirectory.isNullOrEmpty()
    set(value) {
        if (!value) {
            recordDirectory = null
        }
    }
