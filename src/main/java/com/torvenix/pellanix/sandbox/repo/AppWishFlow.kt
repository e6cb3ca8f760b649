/*
 * Emits the one String result of appWish(params), and the call repeats for every collector.
 */
package com.torvenix.pellanix.sandbox.repo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun appWishFlow(params: Map<String, String>): Flow<String> = flow {
    emit(SandboxRepo.apiDomainRetrofitService.appWish(params).data())
}
