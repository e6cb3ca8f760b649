/*
 * Emits the String returned by the updateCloudInfo request, and each collection makes a fresh
 * call.
 */
package com.torvenix.pellanix.sandbox.repo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun updateCloudInfo(params: Map<String, String>): Flow<String> {
    return flow<String> {
        val data = SandboxRepo.apiDomainRetrofitService.updateCloudInfo(params).data()
        emit(data)
    }
}
