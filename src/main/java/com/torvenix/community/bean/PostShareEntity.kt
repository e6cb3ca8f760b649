package com.torvenix.community.bean

/**
 * 帖子分享信息
 */
class PostShareEntity {
    var title: String? = null

    var content: String? = null

    var icon: String? = null

    var jumpUrl: String? = null
}
