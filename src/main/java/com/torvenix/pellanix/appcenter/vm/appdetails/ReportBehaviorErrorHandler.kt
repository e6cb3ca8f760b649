/*
 * Prints the stack trace of a failed behavior report and does nothing else with the error.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

internal class ReportBehaviorErrorHandler {
    fun handle(cause: Throwable) {
        cause.printStackTrace()
    }
}
