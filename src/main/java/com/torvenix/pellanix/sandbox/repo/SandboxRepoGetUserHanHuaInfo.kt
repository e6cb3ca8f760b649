/*
 * Wraps the getUserHanHuaInfo service call in a flow that sends the request each time it is
 * collected and emits its data.
 */
package com.torvenix.pellanix.sandbox.repo

import com.torvenix.pellanix.sandbox.bean.UserHanHuaInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun SandboxRepo.getUserHanHuaInfo(params: Map<String, String>): Flow<UserHanHuaInfoEntity> {
    return flow {
        val response = apiDomainRetrofitService.getUserHanHuaInfo(params)
        emit(response.data())
    }
}
