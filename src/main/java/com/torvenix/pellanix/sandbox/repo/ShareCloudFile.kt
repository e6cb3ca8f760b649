/*
 * Emits the String result of the shareCloudFile request, and nothing is sent until the flow is
 * collected.
 */
package com.torvenix.pellanix.sandbox.repo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun shareCloudFile(params: Map<String, String>): Flow<String> {
    return flow<String> {
        val data = SandboxRepo.apiDomainRetrofitService.shareCloudFile(params).data()
        emit(data)
    }
}
