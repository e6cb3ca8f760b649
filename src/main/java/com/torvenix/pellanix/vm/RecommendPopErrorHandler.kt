/*
 * Handles recommend-pop flow failures by printing the stack trace only.
 */
package com.torvenix.pellanix.vm

internal fun handleRecommendPopError(throwable: Throwable) {
    throwable.printStackTrace()
}
