package com.torvenix.pellanix.vm

/**
 * Reports through handlerError, which may show a message to the user.
 */
internal fun MainVM.handleNewbieExpireWelfareError(throwable: Throwable) {
    handlerError(throwable)
}
