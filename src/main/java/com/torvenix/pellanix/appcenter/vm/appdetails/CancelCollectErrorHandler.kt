/*
 * Handles a failed cancel-collect request by printing the stack trace.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import app.common.ToastUtils
import com.torvenix.pellanix.basecommons.network.ApiException

internal class CancelCollectErrorHandler(
    private val vm: AppDetailVM
) {
    suspend fun error(error: Throwable) {
        error.printStackTrace()
        // Only an ApiException with a non-empty errorMsg produces a toast; other errors stay
        // silent apart from the printed trace.
        if (error is ApiException) {
            if (!error.errorMsg.isNullOrEmpty()) {
                ToastUtils.showToast(vm.context, error.errorMsg)
            }
        }
    }
}
