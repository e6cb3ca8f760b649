package com.torvenix.community.bean

/**
 * 回帖下的一条回复（楼中楼）
 */
class PostReplyReplyComment {
    var postCommentReply: PostInfoEntity? = null

    var userInfoVo: CommunityUserInfoEntity? = null

    var repliedNickName: String? = null

    var authorFlag: Int = 0

    var repliedAuthorFlag: Int = 0

    var upvoteFlag: Int = 0

    var bmdCount: Long = 0

    var replyImages: MutableList<PostImagesEntity>? = null

    var replyAppVos: MutableList<PostAppVosEntity>? = null

    var replyUpAppVos: MutableList<PostUpAppVosEntity>? = null

    var replyPostQuotes: MutableList<PostQuotesEntity>? = null
}
