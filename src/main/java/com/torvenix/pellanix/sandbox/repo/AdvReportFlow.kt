/*
 * Sends the map through advReport when collected and emits the single String result.
 */
package com.torvenix.pellanix.sandbox.repo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun advReportFlow(map: Map<String, String>): Flow<String> = flow {
    emit(SandboxRepo.apiDomainRetrofitService.advReport(map).data())
}
