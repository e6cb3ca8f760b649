/*
 * Calls recordDelect and emits data(), or null if the response is null.
 */
package com.torvenix.pellanix.sandbox.repo

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.recordDelectFlow(params: Map<String, String>) {
    val data = SandboxRepo.apiDomainRetrofitService.recordDelect(params)
    emit(data?.data())
}
