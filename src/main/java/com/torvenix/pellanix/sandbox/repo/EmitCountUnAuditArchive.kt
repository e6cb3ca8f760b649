/*
 * Requests the count of archives awaiting audit and emits that number once.
 */
package com.torvenix.pellanix.sandbox.repo

import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取待审核数量
 */
suspend fun FlowCollector<Int>.emitCountUnAuditArchive(params: MutableMap<String, String>) {
    emit(SandboxRepo.apiDomainRetrofitService.getCountUnAuditArchive(params).data())
}
