package com.torvenix.pellanix.sandbox.vm

import androidx.lifecycle.viewModelScope
import app.download.ResultCallback
import com.torvenix.pellanix.basecommons.utils.BmLog
import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class SandboxReportVM:BaseViewModel() {
    fun recordSave(map: Map<String,String>,onClickResultlistener: ResultCallback<Any>) {
        // Each call runs in viewModelScope, so the request is cancelled when this ViewModel is
        // cleared and any late callback is skipped.
        viewModelScope.launch {
            // Errors from recordSave are caught and dropped, so onCallback never fires on failure;
            // a caller waiting on the callback gets no signal either way.
            SandboxRepo.recordSave(map).catch { e ->

            }.collect {
                    onClickResultlistener.onCallback(it)
            }
        }

    }

    fun reportRecord(map: Map<String,String>) {
        viewModelScope.launch {
            SandboxRepo.reportRecord(map).catch { e ->
                BmLog.v("FloatCommonStart","reportRecord---获取失败")
            }.collect {
                BmLog.v("FloatCommonStart","reportRecord---成功： $it")
            }
        }
    }
    fun reportUsageLog(map: Map<String,Any>) {
        viewModelScope.launch {
            SandboxRepo.reportUsageLog(map).catch { e ->
                BmLog.v("FloatCommonStart","reportUsageLog---上报失败")
            }.collect {
                BmLog.v("FloatCommonStart","reportUsageLog---上报成功" )
            }
        }
    }
    fun submitScore(map: Map<String,Any>) {
        viewModelScope.launch {
            // The failure log is tagged "checkScore" although this method submits a score.
            SandboxRepo.submitScore(map).catch { e ->
                BmLog.v("FloatCommonStart","checkScore---获取失败")
            }.collect {
                BmLog.v("FloatCommonStart","submitScore---获取成功")
            }
        }
    }
}
