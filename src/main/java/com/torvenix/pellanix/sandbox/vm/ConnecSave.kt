/*
 * Relays each value emitted by the repository's save flow to the callback.
 */
package com.torvenix.pellanix.sandbox.vm

import app.download.ResultCallback
import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import kotlinx.coroutines.flow.catch

internal suspend fun connecSave(map: Map<String, String>, onClickResultlistener: ResultCallback<Any?>) {
    // An upstream failure ends in one null result instead of throwing; errors raised by the
    // callback itself are not caught.
    SandboxRepo.connectSave(map)
        .catch { onClickResultlistener.onResult(null) }.collect { onClickResultlistener.onResult(it) }
}
