/*
 * Posts every notice activity value from the unread-notice flow, including null, to the view
 * model's noticeLiveData.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo
import kotlinx.coroutines.flow.FlowCollector

internal class NoticeUnreadCollector(
    private val vm: AppDetailVM,
) : FlowCollector<CommonActivityInfo?> {
    override suspend fun emit(value: CommonActivityInfo?) {
        vm.noticeLiveData.postValue(value)
    }
}
