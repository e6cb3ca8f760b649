/*
 * Exposes the speed-list service call as a flow that emits the returned list once per collection.
 */
package com.torvenix.pellanix.sandbox.repo

import com.torvenix.pellanix.forum.bean.ModCanSpeedBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun SandboxRepo.getModSpeedList(map: Map<String, Any>): Flow<List<ModCanSpeedBean>> {
    return flow {
        val response = apiDomainRetrofitService.getModSpeedList(map)
        emit(response.data())
    }
}
