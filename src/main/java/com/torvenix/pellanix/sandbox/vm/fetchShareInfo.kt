/*
 * Fetches share info for params and posts each result to mShareData, or null after handlerError
 * processes a failure.
 */
package com.torvenix.pellanix.sandbox.vm

import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import kotlinx.coroutines.flow.catch

internal suspend fun SandboxCloudVM.fetchShareInfo(params: Map<String, String>) {
    SandboxRepo.getShareInfo(params)
        .catch {
            handlerError(it)
            mShareData.postValue(null)
        }
        .collect {
            mShareData.postValue(it)
        }
}
