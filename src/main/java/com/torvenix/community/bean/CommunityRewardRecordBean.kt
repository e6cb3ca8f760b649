package com.torvenix.community.bean

/**
 * 打赏记录
 */
class CommunityRewardRecordBean {
    var userId: Long = 0

    var headUrl: String? = null

    var amount: Int = 0
}
