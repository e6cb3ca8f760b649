/*
 * Emits cloudFileDownReport's data() for the given report params each time the flow is collected.
 */
package com.torvenix.pellanix.sandbox.repo

import kotlinx.coroutines.flow.flow

/**
 * 文件下载时上报
 */
suspend fun sandboxRepoCloudFileDownReport(
    params: Map<String, Any>
) = flow {
    emit(SandboxRepo.apiDomainRetrofitService.cloudFileDownReport(params).data())
}
