/*
 * Reports a failure as null and ignores the throwable.
 */
package com.torvenix.pellanix.sandbox.vm

import app.download.ResultCallback

internal fun recordSaveError(
    onClickResultlistener: ResultCallback<Any>,
    e: Throwable
) {
    onClickResultlistener.onResult(null)
}
