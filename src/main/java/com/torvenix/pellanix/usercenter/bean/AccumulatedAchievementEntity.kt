package com.torvenix.pellanix.usercenter.bean

/**
 * An accumulated achievement task: its progress (completeValue of condition, or the amounts for
 * total recharge), the achievement it gives and its status.
 */
data class AccumulatedAchievementEntity(
    var id: Long = 0,
    var taskId: String = "",
    var code: String? = null,
    var name: String? = null,
    var unit: String? = null,
    var completeValue: Int = 0,
    var condition: Int = 0,
    var achieveAmountStr: String? = null,
    var differenceAmountStr: String? = null,
    var achievement: Int = 0,
    var achievementName: String? = null,
    var taskStatus: Int = 0,
    var introduction: String? = null,
    var jumpUrl: String? = null,
    var resetType: Int = 0,
    var achievementReward: Int = 0
)
