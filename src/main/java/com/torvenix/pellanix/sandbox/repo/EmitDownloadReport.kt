/*
 * Sends a download report with the given parameters and emits the response, whose type allows
 * null.
 */
package com.torvenix.pellanix.sandbox.repo

import com.torvenix.pellanix.sandbox.bean.DownloadReportEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * 下载上报
 */
suspend fun FlowCollector<DownloadReportEntity?>.emitDownloadReport(params: MutableMap<String, String>) {
    emit(SandboxRepo.apiDomainRetrofitService.getDownloadReport(params).data())
}
