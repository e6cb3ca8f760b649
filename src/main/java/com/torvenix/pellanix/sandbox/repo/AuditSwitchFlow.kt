/*
 * Emits the single String returned by auditSwitch(params) each time the flow is collected.
 */
package com.torvenix.pellanix.sandbox.repo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun auditSwitchFlow(params: Map<String, String>): Flow<String> = flow {
    emit(SandboxRepo.apiDomainRetrofitService.auditSwitch(params).data())
}
