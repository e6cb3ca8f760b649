/*
 * Emits the untyped result of archiveAudit(params) once, and only when the flow is collected.
 */
package com.torvenix.pellanix.sandbox.repo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun archiveAuditFlow(params: Map<String, String>): Flow<Any> = flow {
    emit(SandboxRepo.apiDomainRetrofitService.archiveAudit(params).data())
}
