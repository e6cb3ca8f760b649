/*
 * Reports archive use through SandboxRepo; success or failure only writes a log warning, and no
 * view model state changes.
 */
package com.torvenix.pellanix.sandbox.vm

import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import kotlinx.coroutines.flow.catch

suspend fun SandboxStartVM.saveArchiveUsing(params: Map<String, String>) {
    SandboxRepo.saveArchiveUsing(params)
        .catch { logSaveArchiveUsingError() }
        .collect { logSaveArchiveUsingSuccess() }
}
