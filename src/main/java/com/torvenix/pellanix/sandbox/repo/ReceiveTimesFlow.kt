/*
 * Calls receiveTimes on SandboxRepo's service and emits the Int from data().
 */
package com.torvenix.pellanix.sandbox.repo

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Int>.receiveTimesFlow(params: Map<String, String>) {
    val data = SandboxRepo.apiDomainRetrofitService.receiveTimes(params)
    emit(data.data())
}
