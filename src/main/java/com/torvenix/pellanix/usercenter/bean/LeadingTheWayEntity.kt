package com.torvenix.pellanix.usercenter.bean

/**
 * The achievement (growth path) page: the user's VIP level, the month shown, the monthly and the
 * accumulated tasks, and the limited-time multiple period if one runs.
 */
data class LeadingTheWayEntity(
    var vipLevel: Int = 0,
    var monthStr: String? = null,
    var amount: Int = 0,
    var multipleStartTime: String? = null,
    var multipleEndTime: String? = null,
    var monthlyAchievement: List<MonthlyAchievementEntity>? = null,
    var accumulatedAchievement: List<AccumulatedAchievementEntity>? = null
)
