package com.torvenix.pellanix.usercenter.bean.useinfo

/**
 * Whether the user's Douyin account is bound and follows the official account.
 */
data class TikTokInfo(
    var bindingStatus: Int = 0,
    var followStatus: Int = 0,
    var nickname: String? = null,
    var avatar: String? = null
)
