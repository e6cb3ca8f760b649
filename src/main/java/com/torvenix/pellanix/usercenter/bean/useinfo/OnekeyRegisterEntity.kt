package com.torvenix.pellanix.usercenter.bean.useinfo

/**
 * The account a registration made: its username and password, and how it was made.
 */
data class OnekeyRegisterEntity(
    var username: String? = null,
    var password: String? = null,
    var account: String? = null,
    var registerType: String? = null,
    var type: Int = 0,
    var status: Int = 0
)
