package com.torvenix.pellanix.vm

/**
 * Error handler for the newbie benefits retrieval flow.
 * It simply prints the stack trace of the encountered [Throwable].
 */
private fun NewbieExpireWelfareErrorHandler(
    throwable: Throwable,
) {
    throwable.printStackTrace()
}
