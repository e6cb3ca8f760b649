/*
 * Requests start info with params, then emits the response's data() as a single ModStartEntity.
 */
package com.torvenix.pellanix.sandbox.repo

import com.torvenix.pellanix.sandbox.bean.ModStartEntity
import kotlinx.coroutines.flow.FlowCollector

//获取模拟器启动信息
suspend fun FlowCollector<ModStartEntity>.modStartInfo(params: Map<String, String>) {
    emit(SandboxRepo.apiDomainRetrofitService.modStartInfo(params).data())
}
