/*
 * A single shared collector that accepts values of any type and discards each one.
 */
package com.torvenix.pellanix.vm

import kotlinx.coroutines.flow.FlowCollector

class NoOpCollector private constructor() : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) { /* 不做任何事 */ }

    companion object {
        val instance: NoOpCollector = NoOpCollector()
    }
}
