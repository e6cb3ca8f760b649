/*
 * A single shared collector for Unit flows whose emit does nothing with each value.
 */
package com.torvenix.pellanix.vm

import kotlinx.coroutines.flow.FlowCollector

class UnitCollector private constructor() : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {

    }

    companion object {
        val instance: UnitCollector = UnitCollector()
    }
}
