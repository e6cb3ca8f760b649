/*
 * Reports a failed appointment cancellation as a toast, after printing the stack trace.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import app.common.ToastUtils
import com.torvenix.pellanix.basecommons.network.ApiException

internal class CancelAppointmentErrorHandler(
    private val vm: AppDetailVM
) {
    suspend fun error(error: Throwable) {
        error.printStackTrace()
        // An ApiException with a non-empty errorMsg shows that message via vm.context; any other
        // error, or an empty message, shows a fixed fallback text.
        if (error is ApiException && !error.errorMsg.isNullOrEmpty()) {
            ToastUtils.showToast(vm.context, error.errorMsg)
        } else {
            ToastUtils.showToast("系统繁忙，请稍后重试")
        }
    }
}
