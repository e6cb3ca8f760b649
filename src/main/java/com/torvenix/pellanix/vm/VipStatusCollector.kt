/*
 * Posts true to actionResultData only when an emitted status's state equals
 * AppConstants.pendingIndex.
 */
package com.torvenix.pellanix.vm

import com.torvenix.pellanix.bean.VipStatusBean

import app.constants.AppConstants

import kotlinx.coroutines.flow.FlowCollector

private class VipStatusCollector(private val vm: MainVM) : FlowCollector<VipStatusBean?> {

    private suspend fun updateVipStatus(bean: VipStatusBean?) {
        bean?.apply {
            // Null beans and other states post nothing, leaving the last value.
            if (state == AppConstants.pendingIndex) {
                vm.actionResultData.postValue(true)
            }
        }
    }

    override suspend fun emit(value: VipStatusBean?) {
        updateVipStatus(value)
    }

}
