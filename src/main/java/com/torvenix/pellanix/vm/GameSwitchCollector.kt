/*
 * Applies a GameDownloadSwitchBean to app settings. The download switch string goes into common
 * shared preferences, and an install switch of "on" sets AppConstants.defaultOn to false. A null
 * bean stores an empty download switch and leaves defaultOn unchanged.
 */
package com.torvenix.pellanix.vm

import android.text.TextUtils
import app.common.SharedPrefsHelper
import app.constants.AppConstants
import com.torvenix.pellanix.bean.GameDownloadSwitchBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class GameSwitchCollector(private val scope: CoroutineScope) :
    FlowCollector<GameDownloadSwitchBean?> {
    private suspend fun applyGameSwitch(bean: GameDownloadSwitchBean?) {
        if (bean != null) {
            SharedPrefsHelper.putCommonString("game_download_switch", bean.gameDownloadSwitch)
            val gameInstallSwitch = bean.gameInstallSwitch
            // The match ignores case, so "ON" or "On" also clear defaultOn. Any other value, or an
            // empty one, leaves it alone, and this code never sets it back to true.
            if (!TextUtils.isEmpty(gameInstallSwitch)
                && TextUtils.equals("on", gameInstallSwitch?.lowercase())
            ) {
                AppConstants.defaultOn = false
            }
        } else {
            SharedPrefsHelper.putCommonString("game_download_switch", "")
        }
    }

    override suspend fun emit(value: GameDownloadSwitchBean?) {
        applyGameSwitch(value)
    }
}
