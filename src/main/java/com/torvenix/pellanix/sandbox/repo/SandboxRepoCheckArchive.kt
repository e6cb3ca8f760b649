/*
 * Cold flow emitting checkArchive's data() for the params; the request runs only on collection.
 */
package com.torvenix.pellanix.sandbox.repo

import kotlinx.coroutines.flow.flow

/**
 * 检查游戏存档
 */
suspend fun sandboxRepoCheckArchive(
    params: MutableMap<String, String>
) = flow {
    emit(SandboxRepo.apiDomainRetrofitService.checkArchive(params).data())
}
