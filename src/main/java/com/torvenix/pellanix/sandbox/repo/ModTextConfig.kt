/*
 * Calls getSecondPlayConfig with params and emits the returned SecondPlayConfigBean as is, without
 * calling data().
 */
package com.torvenix.pellanix.sandbox.repo

import com.torvenix.pellanix.sandbox.bean.SecondPlayConfigBean
import kotlinx.coroutines.flow.FlowCollector

//获取体验文案配置，直接发出整个响应
suspend fun FlowCollector<SecondPlayConfigBean>.modTextConfig(params: Map<String, Any>) {
    emit(SandboxRepo.apiDomainRetrofitService.getSecondPlayConfig(params))
}
