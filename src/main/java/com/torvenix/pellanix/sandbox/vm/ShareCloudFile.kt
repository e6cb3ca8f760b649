package com.torvenix.pellanix.sandbox.vm

import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Shares a cloud file and posts "1" to [SandboxCloudVM.shareCloudFileData] for each successful result.
 */
fun SandboxCloudVM.shareCloudFile(map: Map<String, String>) {
    // The coroutine is tied to viewModelScope, so a share still in flight is cancelled when the
    // view model is cleared.
    viewModelScope.launch {
        // Errors are swallowed by the empty catch, so a failed share posts nothing and observers
        // see no change.
        SandboxRepo.shareCloudFile(map)
            .catch { }
            .collect { data -> shareCloudFileData.postValue("1") }
    }
}
