package com.torvenix.pellanix.sandbox.vm

import androidx.lifecycle.MutableLiveData
import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import kotlinx.coroutines.flow.catch

/**
 * 存档审核
 */
suspend fun SandboxCloudVM.archiveAudit(map: MutableMap<String, String>, data: MutableLiveData<Any>, position: Int) {
    // Errors are handed to archiveAuditError with this VM and the same LiveData, so the failure
    // path reports through the observer the caller supplied.
    SandboxRepo
        .archiveAudit(map)
        .catch { e ->
            archiveAuditError(e, this@archiveAudit, data)
        }
        .collect {
            // Position is passed through so the result can be tied back to the list item that
            // started the audit.
            archiveAuditCollect(it,data,position)
        }
}
