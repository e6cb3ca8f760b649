/*
 * Launches a game from the install screen in a coroutine tied to the activity lifecycle, updating
 * the progress label first and finishing after the launch call returns.
 */
package com.torvenix.pellanix.sandbox.ui.activity

import androidx.lifecycle.lifecycleScope
import com.torvenix.pellanix.sandbox.newcommon.FloatCommonStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 显示“正在启动...”，延迟 2 秒后调用 [FloatCommonStart.gameStart] 启动游戏，然后 finish。
 */
fun InstallModAppProgressActivity.startGameAfterDelay(startPkg: String) {
    lifecycleScope.launch {
        // A null binding skips the label, but the game still starts.
        binding?.apply {
            tvProgress.text = "正在启动..."
        }
        delay(2000)
        FloatCommonStart.getInstance().gameStart(this@startGameAfterDelay, "", startPkg, strName)
        finish()
    }
}
