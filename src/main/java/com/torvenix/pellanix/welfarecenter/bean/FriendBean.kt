package com.torvenix.pellanix.welfarecenter.bean

/**
 * 邀请好友信息：已邀请人数、累计奖励（分）、说明（HTML）与头图
 */
data class FriendBean(
    var invitationUsers: Int = 0,
    var totalAmount: Long = 0,
    var explain: String? = null,
    var headPageImgUrl: String? = null
)
