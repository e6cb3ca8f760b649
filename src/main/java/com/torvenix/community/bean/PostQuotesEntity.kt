package com.torvenix.community.bean

/**
 * 被引用的帖子
 */
class PostQuotesEntity {
    var post: PostInfoEntity? = null

    var userInfoVo: CommunityUserInfoEntity? = null

    var postAppVos: MutableList<PostAppVosEntity>? = null

    var postUpAppVos: MutableList<PostUpAppVosEntity>? = null
}
