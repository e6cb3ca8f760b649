/*
 * Calls checkForUpdates with mixed-type params when collected and emits the single data() result.
 */
package com.torvenix.pellanix.sandbox.repo

import kotlinx.coroutines.flow.flow

/**
 * 检查游戏mod版本信息
 */
suspend fun sandboxRepoCheckForUpdates(
    params: MutableMap<String, Any>
) = flow {
    emit(SandboxRepo.apiDomainRetrofitService.checkForUpdates(params).data())
}
