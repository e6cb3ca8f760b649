/*
 * Shows the same fixed success toast on every emission; the emitted string is ignored.
 */
package com.torvenix.pellanix.vm

import app.common.ToastUtils

import kotlinx.coroutines.flow.FlowCollector

object UpGradeRewardToastEmitter : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        ToastUtils.show("领取成功，可前往卡券包查看")
    }
}
