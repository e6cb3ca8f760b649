/*
 * Counts up from 0 to total inclusive, pausing one second after each emission; a negative total
 * emits nothing.
 */
package com.torvenix.pellanix.sandbox.ui.activity

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Int>.countDownFlow(total: Int) {
    if (total < 0) return
    var currentCount = 0
    while (true) {
        emit(currentCount)
        delay(1000)
        // The check comes after the delay, so total 2 emits 0, 1, 2.
        if (currentCount == total) break
        currentCount++
    }
}
