package com.torvenix.community.bean

/**
 * 版块基础信息
 */
class SectionInfoEntity {
    var id: Int = 0

    var name: String? = null

    var icon: String? = null

    /** 背景图 */
    var cover: String? = null

    /** 简介 */
    var content: String? = null

    var postCount: Long = 0

    /** 关联游戏 */
    var appId: Long = 0

    /** 1 为版主 */
    var identity: Int = 0

    var isModerator: Int = 0

    var approvePostCount: Int = 0

    var moderatorList: MutableList<CommunityUserInfoEntity>? = null
}
