/*
 * After logging the stack trace, tells the user about a failed new-game appointment with a toast.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import android.text.TextUtils
import app.common.ToastUtils
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.FlowCollector

internal class NewGameAppointmentErrorHandler(
    private val vm: AppDetailVM,
) {
    suspend operator fun invoke(collector: FlowCollector<String>, cause: Throwable) {
        cause.printStackTrace()
        // Only an ApiException with a non-empty errorMsg shows that message in the view model's
        // context. Any other error, or a null or empty message, falls back to a generic global
        // toast.
        if (cause is ApiException && !TextUtils.isEmpty(cause.errorMsg)) {
            ToastUtils.show(vm.context, cause.errorMsg)
        } else {
            ToastUtils.showGlobal("系统繁忙，请稍后重试")
        }
    }
}
