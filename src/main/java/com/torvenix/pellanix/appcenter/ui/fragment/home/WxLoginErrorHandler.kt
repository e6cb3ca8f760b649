/*
 * Handles any Throwable passed in solely by printing its stack trace.
 */
package com.torvenix.pellanix.appcenter.ui.fragment.home

class WxLoginErrorHandler {
    fun handle(error: Throwable) {
        error.printStackTrace()
    }
}
