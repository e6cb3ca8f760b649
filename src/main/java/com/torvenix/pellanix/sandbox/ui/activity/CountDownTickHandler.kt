/*
 * Lets a tick be invoked like a function, passing it to the callback.
 */
package com.torvenix.pellanix.sandbox.ui.activity

class CountDownTickHandler(private val onTick: (Int) -> Unit) {
    suspend operator fun invoke(remainingTime: Int) {
        onTick(remainingTime)
    }
}
