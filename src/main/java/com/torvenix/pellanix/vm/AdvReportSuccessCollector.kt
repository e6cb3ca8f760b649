/*
 * A single shared instance that logs a success line for every emitted report result; the value
 * itself, null included, is ignored.
 */
package com.torvenix.pellanix.vm

import com.torvenix.pellanix.basecommons.utils.BmLog
import kotlinx.coroutines.flow.FlowCollector

class AdvReportSuccessCollector private constructor() : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        BmLog.i("上报成功~")
    }

    companion object {
        val instance: AdvReportSuccessCollector = AdvReportSuccessCollector()
    }
}
