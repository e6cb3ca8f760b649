/*
 * Posts each emitted new-user welfare value, null included, to the view model's newUserWelfareData
 * live data.
 */
package com.torvenix.pellanix.vm

import com.torvenix.pellanix.bean.BmNewUserWelfare
import kotlinx.coroutines.flow.FlowCollector

class RewardInfoCollector constructor(
    private val vm: MainVM
) : FlowCollector<BmNewUserWelfare?> {
    override suspend fun emit(value: BmNewUserWelfare?) {
        vm.newUserWelfareData.postValue(value)
    }
}
