/*
 * On failure, prints the stack trace and resets the stand-alone switch and task state as the
 * collector's null case does, leaving the cached bean untouched.
 */
package com.torvenix.pellanix.vm

import app.common.SharedPrefsHelper
import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean
import kotlinx.coroutines.flow.FlowCollector

class AntiAddictionErrorHandler {
    suspend fun invoke(collector: FlowCollector<AntiAddictionBean?>, throwable: Throwable) {
        throwable.printStackTrace()
        SharedPrefsHelper.putCommonBoolean("stand_alone_game_anti_addiction_switch", false)
        SharedPrefsHelper.putCommonString("stand_alone_game_anti_addiction_switch_task_state", "")
    }
}
