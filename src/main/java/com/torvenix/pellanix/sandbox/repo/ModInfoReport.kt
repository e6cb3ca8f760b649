/*
 * Posts params to modInfoReport and emits the response's data() value once.
 */
package com.torvenix.pellanix.sandbox.repo

import kotlinx.coroutines.flow.FlowCollector

//上报模拟器信息
suspend fun FlowCollector<Any?>.modInfoReport(params: Map<String, Any>) {
    emit(SandboxRepo.apiDomainRetrofitService.modInfoReport(params).data())
}
