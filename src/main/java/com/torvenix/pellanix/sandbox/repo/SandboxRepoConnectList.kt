/*
 * The safe call on connectList's response means a null response reaches collectors as a null
 * emission.
 */
package com.torvenix.pellanix.sandbox.repo

import kotlinx.coroutines.flow.flow

/**
 * 云游戏连接列表，响应可能为空
 */
suspend fun sandboxRepoConnectList(
    params: MutableMap<String, String>
) = flow {
    emit(SandboxRepo.apiDomainRetrofitService.connectList(params)?.data())
}
