/*
 * Sends a float-ball report through SandboxRepo on the view model's scope and only logs the
 * outcome under the FloatCommonStart tag, so the caller gets nothing back.
 */
package com.torvenix.pellanix.sandbox.vm

import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.basecommons.utils.BmLog
import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

internal fun SandboxReportVM.floatBallReport(map: Map<String, Any?>) {
    viewModelScope.launch {
        SandboxRepo.floatBallReport(map)
            .catch {
                // Failures are swallowed after logging, so the launched coroutine ends normally.
                BmLog.logger.verboseWithTag(
                    "FloatCommonStart",
                    "floatBallReport---上报失败"
                )
            }
            .collect {
                BmLog.logger.verboseWithTag(
                    "FloatCommonStart",
                    "floatBallReport---上报成功"
                )
            }
    }
}
