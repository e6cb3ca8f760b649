package com.torvenix.community.bean.event

/**
 * 搜索帖子传递关键字事件
 */
class PostSearchKeyEvent(
    val searchKey: String,
    val source: Int
)
