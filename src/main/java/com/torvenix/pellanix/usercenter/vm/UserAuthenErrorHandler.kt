package com.torvenix.pellanix.usercenter.vm

/**
 * 用户认证错误处理器（顶层类）
 * 用于 catch 操作符
 */
class UserAuthenErrorHandler(
    private val vm: MineVM
) {
    suspend fun handleError(cause: Throwable) {
        // Null is posted after the handler so observers also leave the waiting state on failure.
        vm.handlerError(cause)
        // 出错时发送 null
        vm.moduleUserAuthen.postValue(null)
    }
}
