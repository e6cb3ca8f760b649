package com.torvenix.pellanix.push.bean

/**
 * 个推透传消息的内容：通知的标题、正文和点击后打开的链接
 */
data class NotificationEntity(
    var title: String? = null,
    var introduction: String? = null,
    var jumpUrl: String? = null
)
