/*
 * Calls recordList and emits data(), or null if the response is null.
 */
package com.torvenix.pellanix.sandbox.repo

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.recordListFlow(params: Map<String, String>) {
    val data = SandboxRepo.apiDomainRetrofitService.recordList(params)
    emit(data?.data())
}
