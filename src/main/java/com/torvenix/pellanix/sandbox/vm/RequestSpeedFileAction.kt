/*
 * Requests speed-file data from SandboxRepo and posts each emitted bean, or null if the flow
 * fails, to the view model's mSpeedFileData.
 */
package com.torvenix.pellanix.sandbox.vm

import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import kotlinx.coroutines.flow.catch

suspend fun SandboxStartVM.requestSpeedFile(params: Map<String, String>) {
    SandboxRepo.requestSpeedFile(params)
        .catch { onRequestSpeedFileError(this@requestSpeedFile) }
        .collect { postRequestSpeedFile(this@requestSpeedFile, it) }
}
