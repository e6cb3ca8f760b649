/*
 * Receives setMsgReadIdState responses and discards them, because the Unit value carries no data.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import kotlinx.coroutines.flow.FlowCollector

/**
 * 消息已读收集器
 * 
 * 处理 setMsgReadIdState 请求的响应数据
 */
class AppDetailVMMsgReadCollector : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // 响应结果不需要处理
    }
}
