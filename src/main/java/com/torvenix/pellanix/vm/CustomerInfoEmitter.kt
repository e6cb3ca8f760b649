/*
 * Hands each VipCustomerBean the flow emits, including null, to the view model's vipCustomerData
 * LiveData.
 */
package com.torvenix.pellanix.vm

import com.torvenix.pellanix.bean.VipCustomerBean
import kotlinx.coroutines.flow.FlowCollector

internal class CustomerInfoEmitter(private val vm: MainVM) : FlowCollector<VipCustomerBean?> {
    private suspend fun postCustomerInfo(bean: VipCustomerBean?) {
        // postValue lets this run on a background coroutine, and values posted close together may
        // collapse to the last one.
        vm.vipCustomerData.postValue(bean)
    }

    override suspend fun emit(value: VipCustomerBean?) {
        postCustomerInfo(value)
    }
}
