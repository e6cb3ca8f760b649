/*
 * Passes a failed welfare request to the view model's handlerErrorNoMsg, not handlerError, which
 * the other handlers here use.
 */
package com.torvenix.pellanix.vm

import com.torvenix.pellanix.bean.BmNewUserWelfare
import kotlinx.coroutines.flow.FlowCollector

class RewardInfoErrorHandler constructor(
    private val vm: MainVM
) {
    suspend fun invoke(collector: FlowCollector<BmNewUserWelfare?>, throwable: Throwable) {
        vm.handlerErrorNoMsg(throwable)
    }
}
