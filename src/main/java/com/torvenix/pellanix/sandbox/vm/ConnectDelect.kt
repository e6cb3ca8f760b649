/*
 * Relays each value emitted by the repository's delete flow to the callback.
 */
package com.torvenix.pellanix.sandbox.vm

import app.download.ResultCallback
import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import kotlinx.coroutines.flow.catch

internal suspend fun connectDelect(map: Map<String, String>, onClickResultlistener: ResultCallback<Any?>) {
    // On an upstream error, values already delivered stay delivered, then one null follows.
    SandboxRepo.connectDelect(map)
        .catch { onClickResultlistener.onResult(null) }.collect { onClickResultlistener.onResult(it) }
}
