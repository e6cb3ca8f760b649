/*
 * Applies an anti-addiction switch query result to local state. A non-null bean updates the cached
 * AgeGateHelper bean and writes the switch, copy text, task state and count into common
 * SharedPreferences. A null bean turns the switch off, blanks the task state and clears the cache.
 * emit forwards every value to applyAntiAddictionBean, so the update runs once per emission.
 */
package com.torvenix.pellanix.usercenter.vm

import android.text.TextUtils
import app.common.AgeGateHelper
import app.common.SharedPrefsHelper
import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * 目的：
 * - 查询防沉迷开关成功后的处理。
 *
 * 关键点：
 * - 更新 AgeGateHelper 缓存与各个 SharedPreferences key。
 * - 结果为空时重置开关与任务状态，并清空缓存。
 */
internal class AntiAddictionSwitchCollector(
    private val scope: CoroutineScope
) : FlowCollector<AntiAddictionBean?> {

    suspend fun applyAntiAddictionBean(bean: AntiAddictionBean?) {
        if (bean != null) {
            // Only gameDownloadSwitch is copied onto the cached bean; when nothing is cached, the
            // safe call skips the assignment and null is what gets saved.
            val antiAddictionBean = AgeGateHelper.getCachedAntiAddictionBean()
            antiAddictionBean?.gameDownloadSwitch = bean.modStartSwitch
            AgeGateHelper.saveCachedAntiAddictionBean(antiAddictionBean)

            // The switch is true only for the exact string "on"; null, empty or anything else,
            // such as "ON", stores false.
            if (!TextUtils.isEmpty(bean.downloadLocationSwitch) && bean.downloadLocationSwitch == "on") {
                SharedPrefsHelper.putCommonBoolean("stand_alone_game_anti_addiction_switch", true)
            } else {
                SharedPrefsHelper.putCommonBoolean("stand_alone_game_anti_addiction_switch", false)
            }

            // Null or empty content is stored as "", so the key always reflects the latest result.
            if (!TextUtils.isEmpty(bean.content)) {
                SharedPrefsHelper.putCommonString("anti_addiction_copywriting", bean.content)
            } else {
                SharedPrefsHelper.putCommonString("anti_addiction_copywriting", "")
            }

            SharedPrefsHelper.putCommonString(
                "stand_alone_game_anti_addiction_switch_task_state",
                bean.taskState.toString()
            )
            SharedPrefsHelper.putCommonString(
                "stand_alone_game_anti_addiction_switch_bmd_count",
                bean.bmdCount.toString()
            )
        } else {
            // This branch leaves the copy text and count keys untouched; only the switch, task
            // state and cache are reset.
            SharedPrefsHelper.putCommonBoolean("stand_alone_game_anti_addiction_switch", false)
            SharedPrefsHelper.putCommonString("stand_alone_game_anti_addiction_switch_task_state", "")
            AgeGateHelper.saveCachedAntiAddictionBean(null)
        }
    }

    override suspend fun emit(value: AntiAddictionBean?) {
        applyAntiAddictionBean(value)
    }
}
