package com.torvenix.pellanix.usercenter.vm

/**
 * 菜单列表错误处理器
 * 用于 catch 操作符
 */
class MenuListErrorHandler {
    /**
     * Only prints the trace; the flow still ends and nothing is posted.
     */
    suspend fun handleError(cause: Throwable) {
        cause.printStackTrace()
    }
}
