/*
 * Collects the audit-switch flow and posts the outcome to auditSwitchData as a Mod64CloudEvent
 * tagged with the caller's position, so observers can tell which item it refers to.
 */
package com.torvenix.pellanix.sandbox.vm

import com.torvenix.pellanix.sandbox.bean.event.Mod64CloudEvent
import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import kotlinx.coroutines.flow.catch

/**
 * 审核开关，结果以事件形式发出
 */
suspend fun SandboxCloudVM.auditSwitch(map: MutableMap<String, String>, position: Int) {
    SandboxRepo
        .auditSwitch(map)
        .catch { e ->
            handlerError(e)
            val event = Mod64CloudEvent()
            event.stauts = position
            auditSwitchData.postValue(event)
        }
        .collect {
            val event = Mod64CloudEvent()
            event.stauts = position
            // Only the success path sets objecName, which tells it apart from the error event.
            event.objecName = "success"
            auditSwitchData.postValue(event)
        }
}
