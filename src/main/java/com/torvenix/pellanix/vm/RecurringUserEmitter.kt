/*
 * Saves each emitted recurring-user value on the view model and adds 4 to its readIdList, even
 * when null.
 */
package com.torvenix.pellanix.vm

import com.torvenix.pellanix.basecommons.bean.BmRecurringUserEntity

import kotlinx.coroutines.flow.FlowCollector

class RecurringUserEmitter(private val vm: MainVM) : FlowCollector<BmRecurringUserEntity?> {

    override suspend fun emit(value: BmRecurringUserEntity?) {
        vm.recurringUser = value
        vm.readIdList.add(4)
    }
}
