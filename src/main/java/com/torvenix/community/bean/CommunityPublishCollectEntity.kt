package com.torvenix.community.bean

/**
 * 用户的发布统计
 */
class CommunityPublishCollectEntity {
    var postNum: Long = 0

    var commentNum: Long = 0

    var upvoteNum: Long = 0
}
