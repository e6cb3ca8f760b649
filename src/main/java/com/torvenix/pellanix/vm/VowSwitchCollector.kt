package com.torvenix.pellanix.vm

import android.content.Context

import com.torvenix.pellanix.basecommons.bean.CommonSwitchContent

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that applies the received VOW switch configuration via [vm.applyMallSwitches].
 */
internal class VowSwitchCollector(
    private val vm: MainVM,
    private val context: Context,
) : FlowCollector<CommonSwitchContent?> {

    /**
     * Applies the switch configuration if it's not null.
     */
    private suspend fun applyVowSwitch(content: CommonSwitchContent?) {
        // A null content is ignored, so existing mall switch settings stay as they were.
        content?.apply {
            vm.applyMallSwitches(context, content)
        }
    }

    override suspend fun emit(value: CommonSwitchContent?) {
        applyVowSwitch(value)
    }

}
