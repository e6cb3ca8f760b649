/*
 * Requests the common list with the given query parameters and emits the result as one flow value.
 */
package com.torvenix.pellanix.sandbox.repo

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * 通用列表查询
 */
suspend fun FlowCollector<List<AppInfoEntity>>.emitCommonList(params: MutableMap<String, String>) {
    emit(SandboxRepo.apiDomainRetrofitService.getCommonList(params).data())
}
