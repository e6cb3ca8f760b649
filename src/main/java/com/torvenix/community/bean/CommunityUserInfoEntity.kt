package com.torvenix.community.bean

/**
 * 社区里的用户信息
 */
class CommunityUserInfoEntity {
    var userId: Long = 0

    var userName: String? = null

    var nickName: String? = null

    var avatar: String? = null

    var vipLevel: Int = 0

    var growthLevel: Int = 0

    var medalIconList: MutableList<String>? = null

    /** 个人主页背景图 */
    var backgroundImage: String? = null

    /** IP 属地 */
    var ipAddr: String? = null
}
