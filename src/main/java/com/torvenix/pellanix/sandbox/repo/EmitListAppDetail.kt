/*
 * Requests the audit file list details for the given parameters and emits them as one flow value.
 */
package com.torvenix.pellanix.sandbox.repo

import com.torvenix.pellanix.sandbox.bean.ArchiveAuditFileBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 审核文件列表详情
 */
suspend fun FlowCollector<ArchiveAuditFileBean>.emitListAppDetail(params: MutableMap<String, String>) {
    emit(SandboxRepo.apiDomainRetrofitService.getListAppDetail(params).data())
}
