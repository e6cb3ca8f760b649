/*
 * Relays each value emitted by the repository's list flow to the callback.
 */
package com.torvenix.pellanix.sandbox.vm

import app.download.ResultCallback
import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import kotlinx.coroutines.flow.catch

internal suspend fun connectList(map: Map<String, String>, onClickResultlistener: ResultCallback<Any?>) {
    // A caller cannot tell a failed flow apart from one that emitted null.
    SandboxRepo.connectList(map)
        .catch { onClickResultlistener.onResult(null) }.collect { onClickResultlistener.onResult(it) }
}
