/*
 * Posts each emitted batch-collect result string, null included, to vm.userToken; postValue
 * accepts the call from a background thread.
 */
package com.torvenix.pellanix.usercenter.vm

import kotlinx.coroutines.flow.FlowCollector

/**
 * 目的：
 * - 批量收藏请求成功后的处理。
 *
 * 关键点：
 * - 将批量收藏结果回写到 userToken LiveData。
 */
internal class BatchCollectCollector(private val vm: MineVM) : FlowCollector<String?> {

    suspend fun postBatchResult(result: String?) {
        vm.userToken.postValue(result)
    }

    override suspend fun emit(value: String?) {
        postBatchResult(value)
    }
}
