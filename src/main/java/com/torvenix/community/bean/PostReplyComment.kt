package com.torvenix.community.bean

/**
 * 帖子的一条回帖（评论）及其楼中楼回复
 */
class PostReplyComment {
    var postComment: PostInfoEntity? = null

    var userInfoVo: CommunityUserInfoEntity? = null

    /** 1 为楼主 */
    var authorFlag: Int = 0

    var upvoteFlag: Int = 0

    var floorNum: Int = 0

    var bmdCount: Long = 0

    var commentImages: MutableList<PostImagesEntity>? = null

    var commentAppVos: MutableList<PostAppVosEntity>? = null

    var commentUpAppVos: MutableList<PostUpAppVosEntity>? = null

    var commentPostQuotes: MutableList<PostQuotesEntity>? = null

    var postCommentReplys: MutableList<PostReplyReplyComment>? = null
}
