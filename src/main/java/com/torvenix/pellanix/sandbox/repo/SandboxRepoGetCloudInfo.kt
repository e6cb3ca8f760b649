/*
 * Fetches cloud info on collection and emits it as a CloudEntity.
 */
package com.torvenix.pellanix.sandbox.repo

import com.torvenix.pellanix.sandbox.bean.CloudEntity
import kotlinx.coroutines.flow.flow

/**
 * Nothing runs until a collector subscribes, and each collect repeats the request.
 */
fun SandboxRepo.getCloudInfoFlow(params: Map<String, String>) = flow<CloudEntity> {
    val data = apiDomainRetrofitService.getCloudInfo(params).data()
    emit(data)
}
