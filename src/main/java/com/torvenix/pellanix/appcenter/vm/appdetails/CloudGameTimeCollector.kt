/*
 * Forwards every cloud game time value from the flow to the view model's cloudGameTimeLiveData,
 * and passes a null value through unchanged.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import com.torvenix.pellanix.appcenter.data.bean.appdetails.CloudGameTimeEntity
import kotlinx.coroutines.flow.FlowCollector

internal class CloudGameTimeCollector(
    private val vm: AppDetailVM,
) : FlowCollector<CloudGameTimeEntity?> {
    override suspend fun emit(value: CloudGameTimeEntity?) {
        vm.cloudGameTimeLiveData.postValue(value)
    }
}
