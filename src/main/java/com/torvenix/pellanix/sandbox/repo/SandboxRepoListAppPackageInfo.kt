package com.torvenix.pellanix.sandbox.repo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody

/**
 * Emits the raw body unwrapped; the collector must read and close it.
 */
fun SandboxRepo.listAppPackageInfo(params: Map<String, String>): Flow<ResponseBody> {
    return flow {
        val response = apiDomainRetrofitService.listAppPackageInfo(params)
        emit(response)
    }
}
