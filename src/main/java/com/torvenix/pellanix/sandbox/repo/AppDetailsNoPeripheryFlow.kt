/*
 * Fetches app details through appDetailsNoPeriphery with the given params and emits one
 * AppInfoEntity per collection, with failures reaching the collector.
 */
package com.torvenix.pellanix.sandbox.repo

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun appDetailsNoPeripheryFlow(params: Map<String, Any>): Flow<AppInfoEntity> = flow {
    emit(SandboxRepo.apiDomainRetrofitService.appDetailsNoPeriphery(params).data())
}
