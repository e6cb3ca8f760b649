/*
 * Renames an archive on collection and emits the String that data() returns.
 */
package com.torvenix.pellanix.sandbox.repo

import kotlinx.coroutines.flow.flow

fun SandboxRepo.editArchiveNameFlow(params : Map<String, String>)=flow<String> {
    val data = apiDomainRetrofitService.editArchiveName(params).data()
    emit(data)
}
