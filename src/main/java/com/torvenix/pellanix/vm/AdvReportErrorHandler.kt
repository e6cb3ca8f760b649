/*
 * Logs a failed report after printing the stack trace; the collector argument is not used.
 */
package com.torvenix.pellanix.vm

import android.text.TextUtils
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.basecommons.utils.BmLog
import kotlinx.coroutines.flow.FlowCollector

class AdvReportErrorHandler {
    suspend fun invoke(collector: FlowCollector<String?>, throwable: Throwable) {
        throwable.printStackTrace()
        // Only an ApiException with a non-empty errorMsg gets its message appended; any other
        // failure logs the bare prefix.
        if (throwable is ApiException && !TextUtils.isEmpty(throwable.errorMsg)) {
            BmLog.i("上报失败~" + throwable.errorMsg)
        } else {
            BmLog.i("上报失败~")
        }
    }
}
