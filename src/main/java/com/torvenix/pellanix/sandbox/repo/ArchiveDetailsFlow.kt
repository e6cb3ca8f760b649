/*
 * Loads archive details through archiveDetails(params), so each collection makes a new call and
 * emits one ArchiveDetailsEntity.
 */
package com.torvenix.pellanix.sandbox.repo

import com.torvenix.pellanix.sandbox.bean.ArchiveDetailsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun archiveDetailsFlow(params: Map<String, String>): Flow<ArchiveDetailsEntity> = flow {
    emit(SandboxRepo.apiDomainRetrofitService.archiveDetails(params).data())
}
