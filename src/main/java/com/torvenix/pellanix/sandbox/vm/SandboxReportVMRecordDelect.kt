/*
 * Asks SandboxRepo to delete a record and reports through the callback: 1 for each emitted value,
 * null if the flow fails upstream.
 */
package com.torvenix.pellanix.sandbox.vm

import androidx.lifecycle.viewModelScope
import app.download.ResultCallback
import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

internal fun SandboxReportVM.recordDelect(map: MutableMap<String, String>, onClickResultlistener: ResultCallback<Any>) {
    viewModelScope.launch {
        SandboxRepo.recordDelect(map)
            .catch {
                // Error details are dropped, so callers see only null.
                onClickResultlistener.onResult(null)
            }
            .collect {
                onClickResultlistener.onResult(1)
            }
    }
}
