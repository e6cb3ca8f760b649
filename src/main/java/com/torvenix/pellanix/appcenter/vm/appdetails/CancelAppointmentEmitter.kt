/*
 * Flow collector that ignores each emitted string and posts Unit to the view model's
 * cancel-appointment LiveData.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

internal class CancelAppointmentEmitter(
    private val vm: AppDetailVM
) : kotlinx.coroutines.flow.FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        notifyCancelled(value)
    }

    private suspend fun notifyCancelled(s: String?) {
        vm.cancelAppointmentLiveData.postValue(Unit)
    }
}
