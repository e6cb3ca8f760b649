/*
 * Fetches the sandboxCompatibleConfig result from the API-domain service as a flow that emits one
 * StateBean.
 */
package com.torvenix.pellanix.sandbox.repo

import com.torvenix.pellanix.sandbox.bean.StateBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun sandboxCompatibleConfig(params: Map<String, String>): Flow<StateBean> {
    return flow<StateBean> {
        // Because flow builders are cold, every collection repeats this request.
        val data = SandboxRepo.apiDomainRetrofitService.sandboxCompatibleConfig(params).data()
        emit(data)
    }
}
