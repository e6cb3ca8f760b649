/*
 * Posts Unit to the view model for every emitted string, including null, so the string's content
 * is never read.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import kotlinx.coroutines.flow.FlowCollector

internal class NewGameAppointmentCollector(
    private val vm: AppDetailVM,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        vm.newGameAppointmentLiveData.postValue(Unit)
    }
}
