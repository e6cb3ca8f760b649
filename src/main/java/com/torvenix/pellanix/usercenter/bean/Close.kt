package com.torvenix.pellanix.usercenter.bean

/**
 * Event: close the login screens; carries the account just registered or logged in, if any.
 */
data class Close(
    var close: Boolean = true,
    var username: String? = null,
    var password: String? = null
)
