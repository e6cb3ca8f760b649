/*
 * Hands a load failure to the view model, then posts null so observers still receive a result.
 */
package com.torvenix.pellanix.vm

import androidx.lifecycle.MutableLiveData

import com.torvenix.pellanix.basecommons.bean.AutomaticDownloadEntity

private fun MyAppointmentListErrorHandler(
    vm: MainVM,
    data: MutableLiveData<MutableList<AutomaticDownloadEntity>?>,
    throwable: Throwable,
) {
    vm.handlerErrorNoMsg(throwable)
    data.postValue(null)
}
