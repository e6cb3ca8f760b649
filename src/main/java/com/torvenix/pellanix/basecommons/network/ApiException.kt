package com.torvenix.pellanix.basecommons.network

/**
 * Carries a server error message and status code; it extends Throwable, so it can be thrown and
 * caught like any other error.
 */
class ApiException(
    val errorMsg: String,
    val statusCode: Int
) : Throwable(){
    override fun printStackTrace() {
        super.printStackTrace()
    }

    // Kotlin callers also read the fields through getter calls.
    @JvmName("errorMsgOf")
    fun getErrorMsg(): String = errorMsg

    @JvmName("statusCodeOf")
    fun getStatusCode(): Int = statusCode
}
