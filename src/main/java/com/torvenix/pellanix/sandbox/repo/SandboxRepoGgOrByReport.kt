/*
 * Sends the params map to ggOrByReport and emits the response data untyped, as Any.
 */
package com.torvenix.pellanix.sandbox.repo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun SandboxRepo.ggOrByReport(params: Map<String, Any>): Flow<Any> {
    return flow {
        val response = apiDomainRetrofitService.ggOrByReport(params)
        emit(response.data())
    }
}
