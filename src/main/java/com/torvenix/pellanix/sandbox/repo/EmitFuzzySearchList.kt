/*
 * Runs a fuzzy search with the given parameters and emits the matching entries as one list.
 */
package com.torvenix.pellanix.sandbox.repo

import com.torvenix.pellanix.forum.bean.FuzzySearchInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * 模糊搜索
 */
suspend fun FlowCollector<List<FuzzySearchInfo>>.emitFuzzySearchList(params: MutableMap<String, String>) {
    emit(SandboxRepo.apiDomainRetrofitService.getFuzzySearchList(params).data())
}
