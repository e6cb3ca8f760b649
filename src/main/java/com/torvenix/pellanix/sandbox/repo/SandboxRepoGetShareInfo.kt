/*
 * Turns the share-info service call into a cold flow, so nothing is requested until a collector
 * subscribes.
 */
package com.torvenix.pellanix.sandbox.repo

import com.torvenix.pellanix.sandbox.bean.BmShareInfoBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun SandboxRepo.getShareInfo(params: Map<String, String>): Flow<BmShareInfoBean> {
    return flow {
        val response = apiDomainRetrofitService.getShareInfo(params)
        emit(response.data())
    }
}
