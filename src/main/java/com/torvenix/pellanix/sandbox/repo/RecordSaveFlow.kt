/*
 * Calls recordSave and emits data(), or null if the response is null.
 */
package com.torvenix.pellanix.sandbox.repo

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.recordSaveFlow(params: Map<String, String>) {
    val data = SandboxRepo.apiDomainRetrofitService.recordSave(params)
    emit(data?.data())
}
