/*
 * Sends a score submission and emits one nullable Unit value.
 */
package com.torvenix.pellanix.sandbox.repo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun submitScore(params: Map<String, Any>): Flow<Unit?> {
    return flow<Unit?> {
        // If the service returns null, the flow emits null instead of failing.
        val data = SandboxRepo.apiDomainRetrofitService.submitScore(params)?.data()
        emit(data)
    }
}
