/*
 * Collects the repository's archive-details flow and posts each emitted entity to the
 * caller-supplied LiveData, sending any failure through handlerError first.
 */
package com.torvenix.pellanix.sandbox.vm

import androidx.lifecycle.MutableLiveData
import com.torvenix.pellanix.sandbox.bean.ArchiveDetailsEntity
import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import kotlinx.coroutines.flow.catch

/**
 * 特定云存档的文件信息，详情
 */
suspend fun SandboxCloudVM.archiveDetails(
    params: MutableMap<String, String>,
    archiveDetails: MutableLiveData<ArchiveDetailsEntity>
) {
    SandboxRepo
        .archiveDetails(params)
        .catch { e ->
            handlerError(e)
            // Posting null signals failure, so observers must handle a null value.
            archiveDetails.postValue(null)
        }
        .collect {
            archiveDetails.postValue(it)
        }
}
