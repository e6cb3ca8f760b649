package com.torvenix.community.bean

/**
 * 用户发布的回帖或回复，连同所在的帖子
 */
class PostReplyEntity {
    var postInfo: PostInfo? = null

    var postCommentInfo: PostReplyComment? = null

    var postCommentReplyInfo: PostCommentReplyInfo? = null
}
