/*
 * Collects the delete flow and posts "success" to the caller's LiveData for each emission, or an
 * empty string after handlerError on failure.
 */
package com.torvenix.pellanix.sandbox.vm

import androidx.lifecycle.MutableLiveData
import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import kotlinx.coroutines.flow.catch

/**
 * 删除云存档archiveId
 */
suspend fun SandboxCloudVM.deleteCloudFile(map: MutableMap<String, String>, data: MutableLiveData<String>) {
    SandboxRepo.deleteCloudFile(map)
        .catch { error ->
            handlerError(error)
            data.postValue("")
        }
        .collect {
            data.postValue("success")
        }
}
