/*
 * A single shared collector that ignores the Unit values emitted by behavior reporting.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import kotlinx.coroutines.flow.FlowCollector

internal object ReportBehaviorCollector : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // 上报行为无需额外处理
    }
}
