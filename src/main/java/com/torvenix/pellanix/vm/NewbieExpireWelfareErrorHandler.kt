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

/**
 * Reports through handlerError, which may show a message to the user.
 */
internal fun MainVM.handleNewbieExpireWelfareError(throwable: Throwable) {
    handlerError(throwable)
}
