package com.torvenix.community.bean

/**
 * 帖子里引用的帖子
 */
class PostQuotesDetailEntity {
    var id: Long = 0

    var title: String? = null
}
