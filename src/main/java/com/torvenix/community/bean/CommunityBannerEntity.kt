package com.torvenix.community.bean

/**
 * 社区首页 banner
 */
class CommunityBannerEntity {
    var id: Long = 0

    var adName: String? = null

    var image: String? = null

    var jumpUrl: String? = null
}
