/*
 * Passes a failed push client id request to the view model's handlerErrorNoMsg.
 */
package com.torvenix.pellanix.vm

import kotlinx.coroutines.flow.FlowCollector

class SendPushClientIdErrorHandler constructor(
    private val vm: MainVM
) {
    suspend fun invoke(collector: FlowCollector<Any?>, throwable: Throwable) {
        vm.handlerErrorNoMsg(throwable)
    }
}
