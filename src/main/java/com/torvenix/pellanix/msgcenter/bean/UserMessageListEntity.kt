package com.torvenix.pellanix.msgcenter.bean

/**
 * A page of the message list of one type, with the unread counts of every type.
 */
data class UserMessageListEntity(
    var replyPraiseTotalNum: Int = 0,
    var replyNum: Int = 0,
    var praiseNum: Int = 0,
    var noticeNum: Int = 0,
    var systemNum: Int = 0,
    var messages: List<UserMessageEntity>? = null
)
