package com.torvenix.pellanix.welfarecenter.bean

/**
 * 一个游戏返利活动；type 1 公告申请，2 自充返利
 */
data class GameActivityBean(
    var gameActivityId: Int = 0,
    var activityName: String? = null,
    var applicationEndTime: String? = null,
    var type: Int = 0,
    var batchApply: Boolean = false
)
