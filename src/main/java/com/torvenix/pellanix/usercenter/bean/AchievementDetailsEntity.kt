package com.torvenix.pellanix.usercenter.bean

/**
 * One entry of the achievement value statement (transFlag "income" or "expenditure").
 */
data class AchievementDetailsEntity(
    var transName: String? = null,
    var amount: Int = 0,
    var transFlag: String? = null,
    var createTime: String? = null
)
