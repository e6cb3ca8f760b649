/*
 * Posts every share info value from the flow, including null, to the view model's
 * shareInfoLiveData.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import com.torvenix.pellanix.basecommons.bean.ShareInfoEntity
import kotlinx.coroutines.flow.FlowCollector

internal class ShareInfoCollector(
    private val vm: AppDetailVM,
) : FlowCollector<ShareInfoEntity?> {
    override suspend fun emit(value: ShareInfoEntity?) {
        vm.shareInfoLiveData.postValue(value)
    }
}
