/*
 * Caches the anti-addiction settings from each emitted bean in shared preferences and in
 * AgeGateHelper, then signals the view model. A non-null bean writes the stand-alone game switch,
 * the copy text, the task state and the count. A null bean resets the switch and the task state
 * and clears the cached bean. In both cases signalData is posted last, after every preference
 * write has been issued.
 */
package com.torvenix.pellanix.vm

import android.text.TextUtils
import android.util.Log
import app.common.AgeGateHelper
import app.common.SharedPrefsHelper
import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class AntiAddictionCollector constructor(
    private val scope: CoroutineScope,
    private val vm: MainVM
) : FlowCollector<AntiAddictionBean?> {
    override suspend fun emit(value: AntiAddictionBean?) {
        if (value != null) {
            // gameDownloadSwitch is overwritten with modStartSwitch before caching, so the cached
            // bean carries that value.
            value.gameDownloadSwitch = value.modStartSwitch
            AgeGateHelper.saveCachedAntiAddictionBean(value)
            Log.i(
                "Alex.Moore",
                "downloadLocationSwitch=" + value.downloadLocationSwitch + ", modStartSwitch=" + value.modStartSwitch + "#" + value.countdownSwitch + "#" + value.countdown + ", task_state=" + value.taskState + ", bmdCount=" + value.bmdCount
            )
            // The switch is true only when downloadLocationSwitch equals "on"; an empty, null or
            // any other value stores false.
            if (!TextUtils.isEmpty(value.downloadLocationSwitch)) {
                if (value.downloadLocationSwitch == "on") {
                    SharedPrefsHelper.putCommonBoolean(
                        "stand_alone_game_anti_addiction_switch",
                        true
                    )
                } else {
                    SharedPrefsHelper.putCommonBoolean(
                        "stand_alone_game_anti_addiction_switch",
                        false
                    )
                }
            } else {
                SharedPrefsHelper.putCommonBoolean("stand_alone_game_anti_addiction_switch", false)
            }
            // Empty or null content stores an empty string, replacing any earlier copy text.
            if (!TextUtils.isEmpty(value.content)) {
                SharedPrefsHelper.putCommonString(
                    "anti_addiction_copywriting",
                    value.content
                )
            } else {
                SharedPrefsHelper.putCommonString("anti_addiction_copywriting", "")
            }
            // taskState and bmdCount are both stored as text through toString.
            SharedPrefsHelper.putCommonString(
                "stand_alone_game_anti_addiction_switch_task_state",
                value.taskState.toString()
            )
            SharedPrefsHelper.putCommonString(
                "stand_alone_game_anti_addiction_switch_bmd_count",
                value.bmdCount.toString()
            )
        } else {
            // With no bean, the copy text and count keys keep their previous values; only the
            // switch, the task state and the cached bean are reset.
            SharedPrefsHelper.putCommonBoolean("stand_alone_game_anti_addiction_switch", false)
            SharedPrefsHelper.putCommonString("stand_alone_game_anti_addiction_switch_task_state", "")
            AgeGateHelper.saveCachedAntiAddictionBean(null)
        }
        vm.signalData.postValue(Unit)
    }
}
