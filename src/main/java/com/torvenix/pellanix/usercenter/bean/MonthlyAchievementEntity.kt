package com.torvenix.pellanix.usercenter.bean

/**
 * A monthly achievement task: how often it was done of how often it counts, its status (0 going,
 * 1 to draw, 2 drawn), what it gives, and the double/critical periods that multiply it.
 */
data class MonthlyAchievementEntity(
    var id: Long = 0,
    var taskId: String = "",
    var code: String? = null,
    var name: String? = null,
    var introduction: String? = null,
    var taskStr: String? = null,
    var unit: String? = null,
    var completeTimes: Int = 0,
    var taskTimes: Int = 0,
    var taskStatus: Int = 0,
    var resetType: Int = 0,
    var rechargeAmount: Long = 0,
    var rechargeAmountTotal: Long = 0,
    var achievementReward: Int = 0,
    var actualDrawAchievement: Int = 0,
    var totalRecoverable: Int = 0,
    var totalRecoverableStr: String? = null,
    var doubleState: Int = 0,
    var multipleState: Int = 0,
    var currentInMultiplePeriods: Int = 0,
    var multipleRateStr: String? = null,
    var multipleStr: String? = null,
    var jumpUrl: String? = null,
    var jumpColumnName: String? = null
)
