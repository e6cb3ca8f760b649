/*
 * Only prints a VIP status failure's stack trace to standard error.
 */
package com.torvenix.pellanix.vm

private fun VipStatusErrorHandler(
    throwable: Throwable,
) {
    throwable.printStackTrace()
}
