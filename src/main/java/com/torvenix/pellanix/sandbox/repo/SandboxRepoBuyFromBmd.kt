/*
 * Cold flow that, once collected, calls buyFromBmd with the given params and emits its data().
 */
package com.torvenix.pellanix.sandbox.repo

import kotlinx.coroutines.flow.flow

/**
 * 购买成功调用接口
 */
suspend fun sandboxRepoBuyFromBmd(
    params: MutableMap<String, String>
) = flow {
    emit(SandboxRepo.apiDomainRetrofitService.buyFromBmd(params).data())
}
