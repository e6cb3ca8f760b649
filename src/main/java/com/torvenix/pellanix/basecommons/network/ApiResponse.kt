package com.torvenix.pellanix.basecommons.network

/**
 * 接口返回的统一外层：{"status":1,"msg":"...","data":...}
 *
 * status 1 is success. data() hands out the content of a successful answer and throws ApiException(msg,
 * status) for any other status; 40100 (token no longer valid) first asks for a login prompt through
 * tokenFail().
 */
class ApiResponse<T>(
    val status: Int = 0,
    val msg: String? = null,
    val data: T? = null
) {

    /** Whether the answer is a success. */
    val isSuccess: Boolean
        get() = status == SUCCESS

    /**
     * 成功时返回内容，否则抛出 ApiException
     */
    @Suppress("UNCHECKED_CAST")
    fun data(): T {
        if (status == SUCCESS) {
            // A successful answer may carry no data (e.g. Unit or String results); it is handed out as is.
            return data as T
        }
        if (status == TOKEN_INVALID) {
            tokenFail()
        }
        throw ApiException(msg ?: "", status)
    }

    companion object {
        const val SUCCESS = 1
        const val TOKEN_INVALID = 40100
    }
}
