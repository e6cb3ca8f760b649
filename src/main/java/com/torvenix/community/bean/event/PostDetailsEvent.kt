package com.torvenix.community.bean.event

/**
 * 帖子详情刷新事件：0 回帖，1 回复，2 修改帖子，3 发布帖子
 */
class PostDetailsEvent(
    val type: Int
)
