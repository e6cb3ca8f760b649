/*
 * Deletes a cloud file on collection and emits the String result from data().
 */
package com.torvenix.pellanix.sandbox.repo

import kotlinx.coroutines.flow.flow

/**
 * The request runs again on every collect, so collect once per delete.
 */
fun SandboxRepo.deleteCloudFileFlow(params : Map<String, String>)=flow<String> {
    val data = apiDomainRetrofitService.deleteCloudFile(params).data()
    emit(data)
}
