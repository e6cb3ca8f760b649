package com.torvenix.pellanix.sandbox.ui.fragment

import android.content.Context
import app.sandbox.info.ModAppData
import com.torvenix.pellanix.sandbox.newcommon.FloatCommonStart

// lambda实现方法调用
internal class StartGameAction(
    private val context: Context?,
    private val data: ModAppData,
) : () -> Unit {
    /**
     * appId is passed as a string; a null context is passed on unchanged.
     */
    override fun invoke() {
        FloatCommonStart.getInstance()
            .gameStart(
                context, data.appId.toString(), data.packageName, data.appName
            )
    }
}
