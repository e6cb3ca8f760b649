package com.torvenix.pellanix.usercenter.bean

/**
 * One entry of the achievement value statement (transFlag 1 = gained).
 */
data class AchievementDetailsEntity(
    var transName: String? = null,
    var amount: Int = 0,
    var transFlag: Int = 0,
    var createTime: String? = null
)
