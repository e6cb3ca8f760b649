/*
 * Sends abnormality flow failures to the view model's handlerErrorNoMsg. The collector parameter
 * is ignored and nothing is emitted.
 */
package com.torvenix.pellanix.vm

import com.torvenix.pellanix.basecommons.bean.SystemAbnormalityEntity
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorInfoErrorHandler(private val vm: MainVM) {
    suspend operator fun invoke(collector: FlowCollector<SystemAbnormalityEntity>, throwable: Throwable) {
        vm.handlerErrorNoMsg(throwable)
    }
}
