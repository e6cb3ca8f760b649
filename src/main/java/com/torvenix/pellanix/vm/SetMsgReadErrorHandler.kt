/*
 * Passes a failed set-read request to the view model's handlerError.
 */
package com.torvenix.pellanix.vm

import kotlinx.coroutines.flow.FlowCollector

class SetMsgReadErrorHandler constructor(
    private val vm: MainVM
) {
    suspend fun invoke(collector: FlowCollector<Unit>, throwable: Throwable) {
        vm.handlerError(throwable)
    }
}
