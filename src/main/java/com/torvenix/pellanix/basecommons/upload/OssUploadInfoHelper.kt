package com.torvenix.pellanix.basecommons.upload

import app.repo.OssUploadRepo
import com.torvenix.pellanix.basecommons.bean.UploadInfo
import kotlinx.coroutines.Job

/**
 * Fetches where a module uploads its files on OSS (bucket and path), as OssUploadRepo asks the
 * server; the callback gets null when the request fails.
 */
class OssUploadInfoHelper private constructor() {

    fun getUploadInfo(userId: String, systemModule: String, onResult: (UploadInfo?) -> Unit): Job =
        OssUploadRepo.instance.getUploadInfo(userId, systemModule, onResult)

    companion object {
        private val helper by lazy { OssUploadInfoHelper() }

        fun getInstance(): OssUploadInfoHelper = helper
    }
}
