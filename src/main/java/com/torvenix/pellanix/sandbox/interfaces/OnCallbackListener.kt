package com.torvenix.pellanix.sandbox.interfaces

/**
 * 异步结果回调（沙盒 IPC 与弹窗共用）
 */
fun interface OnCallbackListener<T> {
    fun onResult(result: T)
}
