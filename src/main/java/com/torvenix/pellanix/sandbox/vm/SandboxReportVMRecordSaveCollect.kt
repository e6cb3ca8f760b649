/*
 * Forwards a collected value unchanged to the result callback.
 */
package com.torvenix.pellanix.sandbox.vm

import app.download.ResultCallback

internal fun recordSaveCollect(
    onClickResultlistener: ResultCallback<Any>,
    it: Any?
) {
    onClickResultlistener.onResult(it)
}
