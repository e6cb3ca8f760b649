package com.torvenix.pellanix.sandbox.vm

import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Runs in viewModelScope, so the request is cancelled when the view model is cleared; failures go
 * to connectReportError instead of crashing the coroutine.
 */
internal fun SandboxReportVM.connectReport(map: MutableMap<String, String>) {
    viewModelScope.launch {
        SandboxRepo.connectReport(map)
            .catch { connectReportError(it) }
            .collect { connectReportCollect(it) }
    }
}
