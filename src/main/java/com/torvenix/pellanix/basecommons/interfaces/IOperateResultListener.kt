package com.torvenix.pellanix.basecommons.interfaces

/**
 * The outcome of an operation: its result, or a failure code and message.
 */
interface IOperateResultListener<T> {
    fun onSuccess(data: T)

    fun onFailure(code: Int, msg: String)
}
