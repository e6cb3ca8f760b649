package com.torvenix.pellanix.msgcenter.bean

/**
 * One message of the message centre: a notice, a reply, a like or a system message. For a group
 * (promptType 2) unreadNum counts its unread sub-messages, which targetId opens.
 */
data class UserMessageEntity(
    var id: Long = 0,
    var type: Int = 0,
    var targetId: Long = 0,
    var title: String? = null,
    var content: String? = null,
    var introduction: String? = null,
    var icon: String? = null,
    var imgUrl: String? = null,
    var typeName: String? = null,
    var createTimeStr: String? = null,
    var pushTimeStr: String? = null,
    /** 1: a dot until read; 2: a dot and the unread count */
    var promptType: Int = 0,
    /** 1: read */
    var readState: Int = 0,
    var unreadNum: Int = 0,
    /** 0: expired */
    var expireFlag: Int = 1,
    var jumpType: Int = 0,
    var jumpUrl: String? = null
)
