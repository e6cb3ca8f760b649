package com.torvenix.community.bean

/**
 * 资源作者的奖励信息，activitySwitch 为 "on" 时显示
 */
class CommunityUserRewardEntity {
    var activitySwitch: String? = null

    var totalAmount: Long = 0

    var waitAmount: Long = 0

    var estimateWaitAmount: Long = 0

    var jumpUrl: String = ""
}
