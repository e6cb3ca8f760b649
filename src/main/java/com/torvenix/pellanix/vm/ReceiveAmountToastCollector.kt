/*
 * A shared collector that shows a short success toast with the received amount for each
 * ReceiveAmountInfo it receives.
 */
package com.torvenix.pellanix.vm

import app.common.ToastUtils
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.welfarecenter.bean.ReceiveAmountInfo
import kotlinx.coroutines.flow.FlowCollector

class ReceiveAmountToastCollector private constructor() : FlowCollector<ReceiveAmountInfo?> {
    override suspend fun emit(value: ReceiveAmountInfo?) {
        // A null value shows nothing; amount is concatenated as is into the toast text.
        if (value != null) {
            ToastUtils.showShortToast(BaseApplication.appInstance, "领取成功，+ " + value.amount + "八门豆")
        }
    }

    companion object {
        val instance: ReceiveAmountToastCollector = ReceiveAmountToastCollector()
    }
}
