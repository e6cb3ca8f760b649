/*
 * Runs the connect report request lazily inside a cold flow.
 */
package com.torvenix.pellanix.sandbox.repo

import kotlinx.coroutines.flow.flow

fun SandboxRepo.connectReportFlow(params: Map<String, String>) = flow {
    val response = apiDomainRetrofitService.connectReport(params)
    // A null response emits null instead of failing.
    emit(response?.data())
}
