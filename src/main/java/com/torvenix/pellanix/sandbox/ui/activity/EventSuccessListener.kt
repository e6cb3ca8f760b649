/*
 * Shared singleton integer callback whose invocation has no effect at all.
 */
package com.torvenix.pellanix.sandbox.ui.activity

object EventSuccessListener : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // do nothing
    }
}
