/*
 * Runs the finish callback on a flow error, whatever the collector or error.
 */
package com.torvenix.pellanix.sandbox.ui.activity

import kotlinx.coroutines.flow.FlowCollector

class CountDownErrorHandler(private val onFinish: () -> Unit) {
    suspend fun onError(collector: FlowCollector<Int>, error: Throwable?) {
        onFinish()
    }
}
