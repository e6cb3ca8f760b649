/*
 * Calls reportAdWatch with params and emits the SecondPlayAdWatchEntity returned by data() to the
 * collector.
 */
package com.torvenix.pellanix.sandbox.repo

import com.torvenix.pellanix.sandbox.bean.SecondPlayAdWatchEntity
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<SecondPlayAdWatchEntity>.reportAdWatchFlow(params: Map<String, String>) {
    val data = SandboxRepo.apiDomainRetrofitService.reportAdWatch(params)
    emit(data.data())
}
