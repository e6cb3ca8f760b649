package com.torvenix.community.bean

/**
 * 帖子、回帖或回复的详情：post 为帖子，postComment 为回帖，postCommentReply 为回复
 */
class PostDetailsBean {
    var post: PostInfoEntity? = null

    var postComment: PostInfoEntity? = null

    var postCommentReply: PostInfoEntity? = null

    var plateName: String? = null

    var plateIcon: String? = null

    var userInfoVo: CommunityUserInfoEntity? = null

    var postAppVos: MutableList<PostAppVosEntity>? = null

    var postUpAppVos: MutableList<PostUpAppVosEntity>? = null

    var postQuotes: MutableList<PostQuotesEntity>? = null

    /** 帖子所属的活动 */
    var postActivity: PostActivityBean? = null

    /** 0 普通用户，1 官方版主，2 玩家版主 */
    var identity: Int = 0

    var upvoteFlag: Int = 0

    var collectFlag: Int = 0

    var bmdCount: Long = 0

    var rewardShowHide: Int = 0

    var rewardSumAmount: Long = 0

    var rewardNumber: Int = 0

    var rewardRecordList: MutableList<CommunityRewardRecordBean>? = null
}
