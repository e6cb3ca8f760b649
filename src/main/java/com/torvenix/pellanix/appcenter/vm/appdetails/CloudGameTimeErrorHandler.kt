/*
 * Used as the catch handler for the cloud game time flow. It hands the error to the view model,
 * then posts null so observers see that no value is available.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import com.torvenix.pellanix.appcenter.data.bean.appdetails.CloudGameTimeEntity
import kotlinx.coroutines.flow.FlowCollector

internal class CloudGameTimeErrorHandler(
    private val vm: AppDetailVM,
) {
    suspend operator fun invoke(collector: FlowCollector<CloudGameTimeEntity>, cause: Throwable) {
        vm.handlerError(cause)
        vm.cloudGameTimeLiveData.postValue(null)
    }
}
