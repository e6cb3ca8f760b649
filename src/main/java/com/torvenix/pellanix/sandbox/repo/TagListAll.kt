/*
 * Wraps the tagListAll request in a flow that emits one list of ArchiveBean.
 */
package com.torvenix.pellanix.sandbox.repo

import com.torvenix.pellanix.sandbox.bean.ArchiveBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun tagListAll(params: Map<String, String>): Flow<List<ArchiveBean>> {
    return flow<List<ArchiveBean>> {
        // Thrown errors pass to the collector, and each collection repeats the request.
        val data = SandboxRepo.apiDomainRetrofitService.tagListAll(params).data()
        emit(data)
    }
}
