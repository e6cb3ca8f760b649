/*
 * Relays the repository's report reason list into mReportReasonEntityData, posting null if the
 * flow fails.
 */
package com.torvenix.pellanix.sandbox.vm

import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import kotlinx.coroutines.flow.catch

internal suspend fun SandboxStartVM.reaSonList(params: Map<String, String>) {
    SandboxRepo.reaSonList(params)
        .catch { _: Throwable ->
            mReportReasonEntityData.postValue(null)
        }
        .collect {
            // Each emission is posted as it arrives.
            mReportReasonEntityData.postValue(it)
        }
}
