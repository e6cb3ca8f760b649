/*
 * Sends the connect save request when the returned flow is collected.
 */
package com.torvenix.pellanix.sandbox.repo

import kotlinx.coroutines.flow.flow

fun SandboxRepo.connectSaveFlow(params: Map<String, String>) = flow {
    val response = apiDomainRetrofitService.connectSave(params)
    // Emits null if the service returns no response.
    emit(response?.data())
}
