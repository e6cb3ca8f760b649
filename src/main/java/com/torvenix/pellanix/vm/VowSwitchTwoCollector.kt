package com.torvenix.pellanix.vm

import android.content.Context

import com.torvenix.pellanix.basecommons.bean.CommonSwitchContent

import kotlinx.coroutines.flow.FlowCollector

private class VowSwitchTwoCollector(
    private val vm: MainVM,
    private val context: Context,
) : FlowCollector<CommonSwitchContent?> {

    /**
     * Processes the [CommonSwitchContent] to apply PCDN switches.
     * If [content] is not null, it calls [vm.applyPcdnSwitches] with the provided context and content.
     */
    private suspend fun applyVowSwitchTwo(content: CommonSwitchContent?) {
        // A null content is ignored, so existing PCDN switch settings stay as they were.
        content?.apply {
            vm.applyPcdnSwitches(context, content)
        }
    }

    override suspend fun emit(value: CommonSwitchContent?) {
        applyVowSwitchTwo(value)
    }

}
