/*
 * Passes each tick value unchanged to the given onTick callback.
 */
package com.torvenix.pellanix.sandbox.ui.activity

private suspend fun onCountDownTick(tick: Int, onTick: (Int) -> Unit) {
    onTick(tick)
}
