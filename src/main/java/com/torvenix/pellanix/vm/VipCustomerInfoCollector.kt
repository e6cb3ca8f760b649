package com.torvenix.pellanix.vm

import android.util.Log

import com.google.gson.Gson
import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo

import app.constants.AppConstants

import kotlinx.coroutines.flow.FlowCollector

private class VipCustomerInfoCollector(
    private val vm: MainVM
) : FlowCollector<CommonActivityInfo?> {

    /**
     * Saves the received customer service activity information.
     * Depending on the data, it adds specific IDs to the read queue.
     */
    private suspend fun saveVipCustomerInfo(info: CommonActivityInfo?) {
        // The activity info is stored on the view model even when null, replacing any earlier
        // value.
        Log.w("getVipCustomerInfo", "1111 ${Gson().toJson(info)}")
        vm.activityInfo = info
        info?.apply {
            // A non-empty open image URL takes precedence and queues id 5; otherwise the type
            // picks 3 or 2.
            if (!openImgUrl.isNullOrEmpty()) {
                vm.readIdList.add(5)
            } else {
                // Only a type equal to sixMode2 queues 3; every other type, including null, queues
                // 2.
                vm.readIdList.add(if (type == AppConstants.sixMode2) 3 else 2)
            }
        }
    }

    override suspend fun emit(value: CommonActivityInfo?) {
        saveVipCustomerInfo(value)
    }

}
