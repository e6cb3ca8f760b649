/*
 * Emits checkScore's data() once per collection; params here is a read-only Map.
 */
package com.torvenix.pellanix.sandbox.repo

import kotlinx.coroutines.flow.flow

/**
 * 查询积分信息
 */
suspend fun sandboxRepoCheckScore(
    params: Map<String, Any>
) = flow {
    emit(SandboxRepo.apiDomainRetrofitService.checkScore(params).data())
}
