/*
 * Handles a failed collect request by printing the stack trace.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import app.common.ToastUtils
import com.torvenix.pellanix.basecommons.network.ApiException

internal class CollectErrorHandler(
    private val vm: AppDetailVM
) {
    suspend fun error(error: Throwable) {
        error.printStackTrace()
        // A toast appears only for an ApiException whose errorMsg is non-empty; every other error
        // is silent beyond the printed trace.
        if (error is ApiException) {
            if (!error.errorMsg.isNullOrEmpty()) {
                ToastUtils.showToast(vm.context, error.errorMsg)
            }
        }
    }
}
