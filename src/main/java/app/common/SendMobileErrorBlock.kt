/*
 * Handles a failed send2Mobile request by printing the trace. For an ApiException with a non-empty
 * errorMsg it posts a toast of that message. It then reports false to the callback in every case.
 */
package app.common

import android.text.TextUtils
import com.torvenix.pellanix.basecommons.network.ApiException

internal fun sendMobileError(error: Throwable, callback: (Boolean) -> Unit) {
    error.printStackTrace()
    if (error is ApiException && !TextUtils.isEmpty(error.errorMsg)) {
        DelayedRunner.instance.post { showErrorMessage(error) }
    }
    callback.invoke(false)
}

private fun showErrorMessage(error: Throwable) {
    ToastUtils.show((error as ApiException).errorMsg)
}
