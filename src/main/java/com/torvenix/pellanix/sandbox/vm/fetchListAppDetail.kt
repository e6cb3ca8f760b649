/*
 * Streams app detail from the repository into a LiveData passed in by the caller, so each caller
 * picks the holder that is updated.
 */
package com.torvenix.pellanix.sandbox.vm

import androidx.lifecycle.MutableLiveData
import com.torvenix.pellanix.sandbox.bean.ArchiveAuditFileBean
import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import kotlinx.coroutines.flow.catch

internal suspend fun SandboxCloudVM.fetchListAppDetail(map: Map<String, String>, data: MutableLiveData<ArchiveAuditFileBean?>) {
    SandboxRepo.getListAppDetail(map)
        .catch {
            handlerError(it)
            data.postValue(null)
        }
        .collect {
            data.postValue(it)
        }
}
