/*
 * Passes recurring-user flow errors to the view model's handlerErrorNoMsg.
 */
package com.torvenix.pellanix.vm

internal fun MainVM.handleRecurringUserError(throwable: Throwable) {
    handlerErrorNoMsg(throwable)
}
