/*
 * Fetches a record list from SandboxRepo and passes each emitted value unchanged to the callback,
 * or null after an upstream error.
 */
package com.torvenix.pellanix.sandbox.vm

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.download.ResultCallback
import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

internal fun SandboxReportVM.recordList(map: MutableMap<String, String>, onClickResultlistener: ResultCallback<Any>) {
    viewModelScope.launch {
        SandboxRepo.recordList(map)
            .catch {   // 捕获异常
                // The message is logged only when non-null, and the callback still gets null.
                it.message?.let { it1 -> Log.i("jieText", it1) }
                onClickResultlistener.onResult(null)
            }
            .collect {
                onClickResultlistener.onResult(it)
            }
    }
}
