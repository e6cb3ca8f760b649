/*
 * Fetches the archive audit list on collection and emits it as one List of ArchiveAuditBean.
 */
package com.torvenix.pellanix.sandbox.repo

import com.torvenix.pellanix.sandbox.bean.ArchiveAuditBean
import kotlinx.coroutines.flow.flow

fun SandboxRepo.getArchiveAuditListFlow(params : Map<String, String>)=flow<List<ArchiveAuditBean>> {
    // The whole list arrives as a single emission, not item by item.
    val data = apiDomainRetrofitService.getArchiveAuditList(params).data()
    emit(data)
}
