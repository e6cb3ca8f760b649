/*
 * Wraps the usage-log call on the report-domain service in a cold flow, so each collection sends
 * one request.
 */
package com.torvenix.pellanix.sandbox.repo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun reportUsageLog(params: Map<String, Any>): Flow<Any?> {
    return flow<Any?> {
        val data = SandboxRepo.reportDomainRetrofitService.reportUsageLog(params).data()
        emit(data)
    }
}
