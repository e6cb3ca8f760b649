/*
 * Calls reaSonList on SandboxRepo's service with params and emits the ReportReasonEntity list from
 * data() downstream.
 */
package com.torvenix.pellanix.sandbox.repo

import com.torvenix.pellanix.sandbox.bean.ReportReasonEntity
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<ReportReasonEntity>>.reaSonListFlow(params: Map<String, String>) {
    val data = SandboxRepo.apiDomainRetrofitService.reaSonList(params)
    emit(data.data())
}
