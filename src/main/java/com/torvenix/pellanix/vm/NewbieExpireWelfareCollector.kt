/*
 * Stores each emitted welfare value on the view model and adds 6 to its readIdList, even when the
 * value is null.
 */
package com.torvenix.pellanix.vm

import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfare

import kotlinx.coroutines.flow.FlowCollector

class NewbieExpireWelfareCollector(private val vm: MainVM) : FlowCollector<BmNewbieExpireWelfare?> {

    override suspend fun emit(value: BmNewbieExpireWelfare?) {
        vm.newbieExpireWelfare = value
        vm.readIdList.add(6)
    }
}
