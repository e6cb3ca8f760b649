/*
 * Adds one to a Long: 5 gives 6, and Long.MAX_VALUE wraps to Long.MIN_VALUE.
 */
package com.torvenix.pellanix.mvp.ui.activity

internal object IncrementLong : (Long) -> Long {
    override fun invoke(t: Long): Long = t + 1L
}
