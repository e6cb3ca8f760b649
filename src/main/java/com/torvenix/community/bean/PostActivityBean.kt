package com.torvenix.community.bean

/**
 * 帖子参加的活动（活动本身也是一个帖子）
 */
class PostActivityBean {
    var post: PostInfoEntity? = null

    var postAppVos: MutableList<PostAppVosEntity>? = null

    var postUpAppVos: MutableList<PostUpAppVosEntity>? = null
}
