/*
 * Exposes the speed-file request as a flow that emits one ModSpeedFilesBean.
 */
package com.torvenix.pellanix.sandbox.repo

import com.torvenix.pellanix.sandbox.bean.ModSpeedFilesBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun requestSpeedFile(params: Map<String, String>): Flow<ModSpeedFilesBean> {
    return flow<ModSpeedFilesBean> {
        // The call runs only when the flow is collected, and any exception it throws reaches the
        // collector.
        val data = SandboxRepo.apiDomainRetrofitService.requestSpeedFile(params).data()
        emit(data)
    }
}
