package com.torvenix.pellanix.usercenter.bean

/**
 * An achievement task of a level (legacy VIP centre).
 */
data class AchievementTaskLevelBean(
    var taskId: Long = 0,
    var name: String? = null,
    var introduction: String? = null,
    var achievement: Int = 0,
    var taskStatus: Int = 0
)
