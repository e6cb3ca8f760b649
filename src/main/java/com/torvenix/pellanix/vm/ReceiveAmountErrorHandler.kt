/*
 * Passes a failed receive-amount request to the view model's handlerError; the collector argument
 * is ignored.
 */
package com.torvenix.pellanix.vm

import com.torvenix.pellanix.welfarecenter.bean.ReceiveAmountInfo
import kotlinx.coroutines.flow.FlowCollector

class ReceiveAmountErrorHandler constructor(
    private val vm: MainVM
) {
    suspend fun invoke(collector: FlowCollector<ReceiveAmountInfo?>, throwable: Throwable) {
        vm.handlerError(throwable)
    }
}
