/*
 * Cold flow that sends the feedback params through cloudFeedBack and emits the response's data().
 */
package com.torvenix.pellanix.sandbox.repo

import kotlinx.coroutines.flow.flow

/**
 * 云游戏反馈
 */
suspend fun sandboxRepoCloudFeedBack(
    params: MutableMap<String, String>
) = flow {
    emit(SandboxRepo.apiDomainRetrofitService.cloudFeedBack(params).data())
}
