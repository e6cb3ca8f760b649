package com.torvenix.pellanix.usercenter.bean

/**
 * The tip shown once after the VIP rules changed: the level the user now has and the text.
 */
data class UpgradeTipsBean(
    var code: String? = null,
    var vipLevel: Int = 0,
    var title: String? = null,
    var content: String? = null,
    var showFlag: Int = 0
)
