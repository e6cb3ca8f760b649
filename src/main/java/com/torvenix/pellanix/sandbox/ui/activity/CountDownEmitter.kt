/*
 * Emits the numbers 0 through total into a flow collector, pausing one second after each.
 */
package com.torvenix.pellanix.sandbox.ui.activity

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class CountDownEmitter(private val total: Int) {
    suspend fun emitCountDown(collector: FlowCollector<Int>) {
        // The range is inclusive, so total 3 emits 0, 1, 2, 3 over about four seconds.
        for (second in 0..total) {
            collector.emit(second)
            delay(1000L)
        }
    }
}
