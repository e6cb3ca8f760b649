/*
 * Flow collector that discards the emitted string and posts false to appointmentLiveData on each
 * emission.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

internal class CancelCollectEmitter(
    private val vm: AppDetailVM
) : kotlinx.coroutines.flow.FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        postFalse(value)
    }

    private suspend fun postFalse(s: String?) {
        vm.appointmentLiveData.postValue(false)
    }
}
