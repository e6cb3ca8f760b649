/*
 * On a game switch flow failure, prints the stack trace and stores an empty download switch, the
 * same result as GameSwitchCollector receiving null.
 */
package com.torvenix.pellanix.vm

import com.torvenix.pellanix.bean.GameDownloadSwitchBean
import app.common.SharedPrefsHelper
import kotlinx.coroutines.flow.FlowCollector

internal class GameSwitchErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<GameDownloadSwitchBean?>, throwable: Throwable) {
        throwable.printStackTrace()
        SharedPrefsHelper.putCommonString("game_download_switch", "")
    }
}
