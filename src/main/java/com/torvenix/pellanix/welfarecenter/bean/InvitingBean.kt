package com.torvenix.pellanix.welfarecenter.bean

/**
 * 邀请分享内容
 */
data class InvitingBean(
    var title: String? = null,
    var content: String? = null,
    var icon: String? = null,
    var url: String? = null,
    var inviteCode: String? = null
)
