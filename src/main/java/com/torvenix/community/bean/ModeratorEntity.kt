package com.torvenix.community.bean

/**
 * 版主
 */
class ModeratorEntity {
    var userInfoVo: CommunityUserInfoEntity? = null

    /** 1 官方版主，2 玩家版主 */
    var identity: Int = 0
}
