package com.torvenix.pellanix.usercenter.vm

import kotlinx.coroutines.flow.FlowCollector

/**
 * 目的：
 * - 批量收藏请求的异常处理。
 *
 * 关键点：
 * - 复用 MineVM.handlerError 的通用错误处理逻辑。
 */
internal class BatchCollectErrorHandler(private val vm: MineVM) {

    /**
     * 异常处理入口（invoke 语法糖）。
     */
    suspend operator fun FlowCollector<String?>.invoke(cause: Throwable) {
        // Errors go only to the shared handler. userToken is not updated on failure.
        vm.handlerError(cause)
    }
}
