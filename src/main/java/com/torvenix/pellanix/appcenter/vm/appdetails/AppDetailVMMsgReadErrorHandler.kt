/*
 * Passes errors from the setMsgReadIdState request on to the view model's shared handlerError.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

/**
 * 消息已读错误处理器
 * 
 * 处理 setMsgReadIdState 请求的错误
 */
class AppDetailVMMsgReadErrorHandler(
    private val vm: AppDetailVM
) {
    fun handleError(throwable: Throwable) {
        vm.handlerError(throwable)
    }
}
