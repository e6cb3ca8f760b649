/*
 * Flow collector that only writes each emitted value, null included, to the debug log under the
 * FloatCommonStart tag.
 */
package com.torvenix.pellanix.sandbox.vm

import com.torvenix.pellanix.basecommons.utils.BmLog
import kotlinx.coroutines.flow.FlowCollector

internal object ConnectReportCollector : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        BmLog.d("FloatCommonStart", "connectReport---成功： $value")
    }
}
