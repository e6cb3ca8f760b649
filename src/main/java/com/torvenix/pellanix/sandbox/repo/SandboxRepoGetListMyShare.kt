/*
 * Wraps the shared-list service call in a cold flow, so the request runs only when collected and
 * again on each collection.
 */
package com.torvenix.pellanix.sandbox.repo

import com.torvenix.pellanix.sandbox.bean.FilePublishedBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun SandboxRepo.getListMyShare(params: Map<String, String>): Flow<FilePublishedBean> {
    return flow {
        val response = apiDomainRetrofitService.getListMyShare(params)
        emit(response.data())
    }
}
