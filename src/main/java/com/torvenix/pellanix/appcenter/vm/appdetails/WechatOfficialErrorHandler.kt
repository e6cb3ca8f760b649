/*
 * When the WeChat official request fails, logs the stack trace and posts false. This is the same
 * value the collector posts for a null or non-matching entity.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import com.torvenix.pellanix.basecommons.bean.WechatOfficialEntity
import kotlinx.coroutines.flow.FlowCollector

internal class WechatOfficialErrorHandler(
    private val vm: AppDetailVM,
) {
    suspend operator fun invoke(
        collector: FlowCollector<WechatOfficialEntity>,
        cause: Throwable,
    ) {
        cause.printStackTrace()
        vm.wechatOfficialLiveData.postValue(false)
    }
}
