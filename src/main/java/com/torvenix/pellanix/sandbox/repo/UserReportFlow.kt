package com.torvenix.pellanix.sandbox.repo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun userReportFlow(params: Map<String,String>): Flow<String?> {
    return flow {
        // The flow is cold, so the request runs on each collect and never when the flow is built;
        // a failed call throws to the collector.
        val response = SandboxRepo.getApiDomainRetrofitService().userReport(params)
        emit(response.data())
    }
}
