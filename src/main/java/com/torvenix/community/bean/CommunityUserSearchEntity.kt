package com.torvenix.community.bean

/**
 * 社区搜索到的用户
 */
class CommunityUserSearchEntity {
    var id: Long = 0

    var userDetail: UserDetail? = null

    var vipLevel: Int = 0

    var growthLevel: Int = 0

    var medals: MutableList<String>? = null

    var upAppNum: Int = 0

    class UserDetail {
        var avatar: String? = null

        var nickname: String? = null

        var nickName: String? = null
    }
}
