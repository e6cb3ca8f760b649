/*
 * Looks up one config entry by its key and emits the result to the collecting flow.
 */
package com.torvenix.pellanix.sandbox.repo

import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import kotlinx.coroutines.flow.FlowCollector

/**
 * 通用单个配置查询
 */
suspend fun FlowCollector<CommonSingleConfig>.emitCommonSingleConfig(key: String) {
    emit(SandboxRepo.apiDomainRetrofitService.getCommonSingleConfig(key).data())
}
