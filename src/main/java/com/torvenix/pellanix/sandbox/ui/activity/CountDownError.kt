/*
 * Ignores the error cause and only runs the finish callback.
 */
package com.torvenix.pellanix.sandbox.ui.activity

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Int>.onCountDownError(cause: Throwable?, onFinish: () -> Unit) {
    onFinish()
}
