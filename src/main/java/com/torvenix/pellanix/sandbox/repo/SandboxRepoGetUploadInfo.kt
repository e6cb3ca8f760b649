/*
 * Fetches upload info for one user and module and emits it as a single flow value.
 */
package com.torvenix.pellanix.sandbox.repo

import com.torvenix.pellanix.basecommons.eventbus.gamevideo.GVUploadInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun SandboxRepo.getUploadInfo(userId: String, systemModule: String): Flow<GVUploadInfo> {
    return flow {
        // Passes both arguments through unchanged as separate parameters rather than as a map.
        val response = apiDomainRetrofitService.getUploadInfo(userId, systemModule)
        emit(response.data())
    }
}
