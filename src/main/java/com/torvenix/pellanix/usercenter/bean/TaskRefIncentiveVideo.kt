package com.torvenix.pellanix.usercenter.bean

/**
 * 任务的看视频加奖：videoReward 1 时开启；videoRewardRule 为 add（加 ruleCardinalNumber 豆）
 * 或 multiply（乘 ruleCardinalNumber 倍）
 */
data class TaskRefIncentiveVideo(
    var videoReward: Int = 0,
    var videoRewardRule: String? = null,
    var ruleCardinalNumber: String = "0"
)
