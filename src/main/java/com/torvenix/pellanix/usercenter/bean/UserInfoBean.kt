package com.torvenix.pellanix.usercenter.bean

/**
 * A user's id and name (test endpoint).
 */
data class UserInfoBean(
    var userId: Long = 0,
    var username: String? = null,
    var nickname: String? = null
)
