/*
 * Reduces each emitted WeChat official entity to a single boolean and posts it to
 * wechatOfficialLiveData.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import com.torvenix.pellanix.basecommons.bean.WechatOfficialEntity
import kotlinx.coroutines.flow.FlowCollector

internal class WechatOfficialCollector(
    private val vm: AppDetailVM,
) : FlowCollector<WechatOfficialEntity?> {
    override suspend fun emit(value: WechatOfficialEntity?) {
        // A null entity posts false and ends early, before any field is read.
        if (value == null) {
            vm.wechatOfficialLiveData.postValue(false)
            return
        }
        // The result is true only when both states equal 1. For example, wechatState 1 with
        // officialState 0 posts false.
        if (value.wechatState == 1 && value.officialState == 1) {
            vm.wechatOfficialLiveData.postValue(true)
        } else {
            vm.wechatOfficialLiveData.postValue(false)
        }
    }
}
