/*
 * On a failed switch query, prints the stack trace and resets the switch to false and the task
 * state to empty, matching the collector's null branch except that the cached bean is left as it
 * is.
 */
package com.torvenix.pellanix.usercenter.vm

import app.common.SharedPrefsHelper
import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 目的：
 * - 查询防沉迷开关（antiAddictionSwitch）时的异常处理。
 *
 * 关键点：
 * - 打印堆栈，并重置相关 SharedPreferences 值。
 */
internal class AntiAddictionSwitchErrorHandler {

    /**
     * 异常处理入口（invoke 语法糖）。
     */
    suspend operator fun FlowCollector<AntiAddictionBean?>.invoke(cause: Throwable) {
        cause.printStackTrace()
        SharedPrefsHelper.putCommonBoolean("stand_alone_game_anti_addiction_switch", false)
        SharedPrefsHelper.putCommonString("stand_alone_game_anti_addiction_switch_task_state", "")
    }
}
