package com.torvenix.pellanix.usercenter.bean

/**
 * The user's achievement value.
 */
data class MyAchievementEntity(
    var amount: Int = 0,
    var vipLevel: Int = 0
)
