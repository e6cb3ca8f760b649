/*
 * Handles customer info flow failures by printing the stack trace only, so the collector gets
 * nothing and vipCustomerData keeps its last value.
 */
package com.torvenix.pellanix.vm

import com.torvenix.pellanix.bean.VipCustomerBean
import kotlinx.coroutines.flow.FlowCollector

internal class CustomerInfoErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<VipCustomerBean?>, throwable: Throwable) {
        throwable.printStackTrace()
    }
}
