/*
 * Emits null when connectDelect returns null, otherwise that response's data().
 */
package com.torvenix.pellanix.sandbox.repo

import kotlinx.coroutines.flow.flow

/**
 * 云游戏连接删除，响应可能为空
 */
suspend fun sandboxRepoConnectDelect(
    params: MutableMap<String, String>
) = flow {
    emit(SandboxRepo.apiDomainRetrofitService.connectDelect(params)?.data())
}
