/*
 * Sends AdvContentData flow failures to the view model's handlerErrorNoMsg, ignoring the collector
 * and emitting nothing.
 */
package com.torvenix.pellanix.vm

import com.torvenix.pellanix.sandbox.bean.AdvContentData
import kotlinx.coroutines.flow.FlowCollector

internal class ExitDialogErrorHandler(private val vm: MainVM) {
    suspend operator fun invoke(collector: FlowCollector<AdvContentData>, throwable: Throwable) {
        vm.handlerErrorNoMsg(throwable)
    }
}
