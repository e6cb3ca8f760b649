package com.torvenix.pellanix.sandbox.repo

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.network.ApiResponse

/**
 * Returns the whole response instead of emitting, so the caller handles status and a null list.
 */
suspend fun recommendGameListFlow(map: Map<String,Any>): ApiResponse<MutableList<AppInfoEntity>?> {
    return SandboxRepo.apiDomainRetrofitService.recommendGameList(map)
}
