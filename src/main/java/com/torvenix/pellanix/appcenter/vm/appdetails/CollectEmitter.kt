/*
 * Flow collector that discards the emitted string and posts true to appointmentLiveData, the
 * counterpart of CancelCollectEmitter posting false.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

internal class CollectEmitter(
    private val vm: AppDetailVM
) : kotlinx.coroutines.flow.FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        postTrue(value)
    }

    private suspend fun postTrue(s: String?) {
        vm.appointmentLiveData.postValue(true)
    }
}
