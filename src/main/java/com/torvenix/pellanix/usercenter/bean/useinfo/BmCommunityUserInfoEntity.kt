package com.torvenix.pellanix.usercenter.bean.useinfo

/**
 * The user's community figures shown on the "mine" tab.
 */
data class BmCommunityUserInfoEntity(
    var userId: Long = 0,
    var nickname: String? = null,
    var avatar: String? = null,
    var fansNum: Int = 0,
    var followNum: Int = 0,
    var praiseNum: Int = 0,
    var postNum: Int = 0,
    var growthLevel: Int = 0,
    var medalIconList: List<String>? = null
)
