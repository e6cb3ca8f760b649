package com.torvenix.pellanix.usercenter.bean

/**
 * One way of earning achievement value, by VIP level.
 */
data class AchievementWayBean(
    var level: Int = 0,
    var taskName: String? = null,
    var name: String? = null,
    var achievement: Int = 0
)
