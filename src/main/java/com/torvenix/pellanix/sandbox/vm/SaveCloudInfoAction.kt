/*
 * Sends cloud info through SandboxRepo.updateCloudInfo; failures go to the view model's error
 * handler and post null, while each emission posts a fixed success message to mSaveCloudData.
 */
package com.torvenix.pellanix.sandbox.vm

import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import kotlinx.coroutines.flow.catch

suspend fun SandboxStartVM.saveCloudInfo(params: HashMap<String, String>) {
    SandboxRepo.updateCloudInfo(params)
        .catch { onSaveCloudInfoError(this@saveCloudInfo, it) }
        .collect { postSaveCloudInfo(this@saveCloudInfo) }
}
