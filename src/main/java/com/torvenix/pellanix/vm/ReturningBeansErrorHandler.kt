/*
 * Forwards returning-config load errors to the view model's no-message handler.
 */
package com.torvenix.pellanix.vm

private fun ReturningBeansErrorHandler(
    vm: MainVM,
    throwable: Throwable,
) = vm.handlerErrorNoMsg(throwable)
