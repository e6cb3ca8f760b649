package com.torvenix.pellanix.sandbox.vm

import app.download.ResultCallback
import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import kotlinx.coroutines.flow.catch

internal suspend fun checkScore(
    map: Map<String, Any?>,
    onClickResultlistener: ResultCallback<Int?>
) {
    // Upstream failures report null, so callers cannot tell a failed check from a null result.
    SandboxRepo.checkScore(map)
        .catch { onClickResultlistener.onResult(null) }
        .collect { onClickResultlistener.onResult(it) }
}
