/*
 * Forwards a switch-loading error to the view model's no-message handler.
 */
package com.torvenix.pellanix.vm

internal fun VowSwitchErrorHandler(
    vm: MainVM,
    throwable: Throwable,
) = vm.handlerErrorNoMsg(throwable)
