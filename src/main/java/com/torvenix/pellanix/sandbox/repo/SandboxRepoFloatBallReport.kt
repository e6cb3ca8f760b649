/*
 * Sends a float ball report through the report service, not the API service, on collection.
 */
package com.torvenix.pellanix.sandbox.repo

import kotlinx.coroutines.flow.flow

/**
 * Takes a map with Any values, unlike the String-only maps the other calls take.
 */
fun SandboxRepo.floatBallReportFlow(map: Map<String, Any>) = flow {
    val data = reportDomainRetrofitService.floatBallReport(map).data()
    emit(data)
}
