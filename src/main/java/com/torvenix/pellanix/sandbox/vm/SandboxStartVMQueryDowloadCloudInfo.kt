/*
 * Relays repository cloud download info into mUserCloudData, posting null if the flow fails.
 */
package com.torvenix.pellanix.sandbox.vm

import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import kotlinx.coroutines.flow.catch

internal suspend fun SandboxStartVM.queryDowloadCloudInfo(params: Map<String, String>) {
    SandboxRepo.queryDowloadCloudInfo(params)
        .catch { _: Throwable ->
            mUserCloudData.postValue(null)
        }
        .collect {
            mUserCloudData.postValue(it)
        }
}
