package com.torvenix.community.bean

/**
 * 帖子的统计数
 */
class PostStatisticsEntity {
    var shareCount: Int = 0

    var commentCount: Int = 0

    var upvoteCount: Int = 0
}
