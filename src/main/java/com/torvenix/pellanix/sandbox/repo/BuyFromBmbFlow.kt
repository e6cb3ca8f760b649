/*
 * Emits the one String result of buyFromBmb(params), and nothing is called until collection.
 */
package com.torvenix.pellanix.sandbox.repo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun buyFromBmbFlow(params: Map<String, String>): Flow<String> = flow {
    emit(SandboxRepo.apiDomainRetrofitService.buyFromBmb(params).data())
}
