package com.torvenix.community.bean

/**
 * 帖子列表的一项：帖子、作者、附带的游戏/资源/引用帖子，以及大佬回复
 */
open class PostListEntity {
    var post: PostInfoEntity? = null

    var plateName: String? = null

    var plateIcon: String? = null

    var userInfoVo: CommunityUserInfoEntity? = null

    var postAppVos: MutableList<PostAppVosEntity>? = null

    var postUpAppVos: MutableList<PostUpAppVosEntity>? = null

    var postQuotes: MutableList<PostQuotesEntity>? = null

    /** 大佬回复 */
    var godComment: PostReplyComment? = null

    /** 0 普通用户，1 官方版主，2 玩家版主 */
    var identity: Int = 0

    var upvoteFlag: Int = 0

    var bmdCount: Long = 0
}
