/*
 * Collects the share list from the repository into a LiveData passed in by the caller, posting
 * null if the upstream flow fails.
 */
package com.torvenix.pellanix.sandbox.vm

import androidx.lifecycle.MutableLiveData
import com.torvenix.pellanix.basecommons.utils.BmLog
import com.torvenix.pellanix.sandbox.bean.FilePublishedBean
import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import kotlinx.coroutines.flow.catch

internal suspend fun SandboxCloudVM.fetchListMyShare(
    map: Map<String, String>,
    data: MutableLiveData<FilePublishedBean?>,
    status: Int
) {
    SandboxRepo.getListMyShare(map)
        .catch {
            handlerError(it)
            data.postValue(null)
        }
        .collect {
            // status only goes into this verbose log line; it changes neither the request nor the
            // posted value.
            BmLog.logger.verboseWithTag("lxy", "getListMyShare111$status")
            data.postValue(it)
        }
}
