/*
 * Prints the error and, for an ApiException with a non-empty errorMsg, posts a toast of that
 * message; no callback is notified.
 */
package app.common

import android.text.TextUtils
import com.torvenix.pellanix.basecommons.network.ApiException

internal fun userRewardError(error: Throwable) {
    error.printStackTrace()
    if (error is ApiException && !TextUtils.isEmpty(error.errorMsg)) {
        DelayedRunner.instance.post { showErrorMessage(error) }
    }
}

private fun showErrorMessage(error: Throwable) {
    ToastUtils.show((error as ApiException).errorMsg)
}
