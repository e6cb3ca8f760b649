/*
 * Relays repository mod start info into mModStartData, posting null if the flow fails.
 */
package com.torvenix.pellanix.sandbox.vm

import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import kotlinx.coroutines.flow.catch

internal suspend fun SandboxStartVM.modStartInfo(params: Map<String, String>) {
    SandboxRepo.modStartInfo(params)
        .catch { _: Throwable ->
            mModStartData.postValue(null)
        }
        .collect {
            // Suspends the caller until the flow completes.
            mModStartData.postValue(it)
        }
}
