/*
 * Sends customer service config flow failures to the view model's handlerError. Unlike a null
 * emission, this leaves the stored QQ preferences unchanged.
 */
package com.torvenix.pellanix.vm

import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import kotlinx.coroutines.flow.FlowCollector

internal class CustomerServiceErrorHandler(private val vm: MainVM) {
    suspend operator fun invoke(collector: FlowCollector<CommonSingleConfig?>, throwable: Throwable) {
        vm.handlerError(throwable)
    }
}
