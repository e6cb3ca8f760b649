/*
 * Catch handler for the unread-notice flow that only prints the stack trace and leaves
 * noticeLiveData untouched.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo
import kotlinx.coroutines.flow.FlowCollector

internal class NoticeUnreadErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<CommonActivityInfo>,
        cause: Throwable,
    ) {
        cause.printStackTrace()
    }
}
