/*
 * Turns the saveArchiveUsing request into a flow that emits its String result once per collection.
 */
package com.torvenix.pellanix.sandbox.repo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun saveArchiveUsing(params: Map<String, String>): Flow<String> {
    return flow<String> {
        val data = SandboxRepo.apiDomainRetrofitService.saveArchiveUsing(params).data()
        emit(data)
    }
}
