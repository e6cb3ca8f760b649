/*
 * Submits a feedback report through SandboxRepo and answers the listener under the key "feedback"
 * on the main thread: "1" for each value the report flow emits, "0" if the flow fails.
 */
package com.torvenix.pellanix.sandbox.newcommon

import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import com.fennonor.aidl.IResultListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext

suspend fun httpFeedBack(map: MutableMap<String, String>, start: FloatCommonStart, iResultListener: IResultListener?){
    // catch absorbs the upstream failure, so the exception never reaches the caller's coroutine.
    SandboxRepo.userReport(map).catch { httpFeedBackError(start,iResultListener) }.collect {
        // 数据更新完成时，切换回主线程更新 UI
        withContext(Dispatchers.Main) {
            start.aidlResultBack("feedback","1",iResultListener)
        }
    }
}

/** A failed report answers "feedback" with "0" on the main thread. */
private suspend fun httpFeedBackError(start: FloatCommonStart, iResultListener: IResultListener?) {
    withContext(Dispatchers.Main) {
        start.aidlResultBack("feedback", "0", iResultListener)
    }
}
