package com.torvenix.pellanix.vm

import androidx.lifecycle.MutableLiveData

import com.torvenix.pellanix.basecommons.bean.AutomaticDownloadEntity

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every emitted list, null included, to the live data unchanged.
 */
private class MyAppointmentListCollector
    (private val data: MutableLiveData<MutableList<AutomaticDownloadEntity>?>) :
    FlowCollector<MutableList<AutomaticDownloadEntity>?> {

    /**
     * Collects the value emitted by the upstream flow, passing it to the [data] live data.
     * @param list the list of [AutomaticDownloadEntity] emitted by the flow
     */
    private suspend fun collectList(list: MutableList<AutomaticDownloadEntity>?) {
        // postValue is used so emission works off the main thread; rapid emissions may coalesce to
        // the last value.
        data.postValue(list)
    }

    override suspend fun emit(value: MutableList<AutomaticDownloadEntity>?) {
        collectList(value)
    }

}
