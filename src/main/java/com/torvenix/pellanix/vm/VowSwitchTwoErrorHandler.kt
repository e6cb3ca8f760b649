/*
 * Passes any second-switch load error to the view model's no-message handler.
 */
package com.torvenix.pellanix.vm

private fun VowSwitchTwoErrorHandler(
    vm: MainVM,
    throwable: Throwable,
) = vm.handlerErrorNoMsg(throwable)
