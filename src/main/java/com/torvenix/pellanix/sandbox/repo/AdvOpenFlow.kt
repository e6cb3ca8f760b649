/*
 * Wraps the advOpen call on SandboxRepo's bmLayoutRetrofitService in a cold flow that emits one
 * AdvContentData.
 */
package com.torvenix.pellanix.sandbox.repo

import com.torvenix.pellanix.sandbox.bean.AdvContentData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun advOpenFlow(): Flow<AdvContentData> = flow {
    emit(SandboxRepo.bmLayoutRetrofitService.advOpen().data())
}
