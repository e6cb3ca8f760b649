package com.torvenix.pellanix.welfarecenter.bean

/**
 * 赚豆中心的任务：签到、新手、日常与累计任务
 */
data class EarnBeansCenterInfo(
    var taskSign: TaskSignInfo? = null,
    var taskNewUserList: List<TaskNewUserListInfo>? = null,
    var taskDailyList: List<TaskDailyListInfo>? = null,
    var taskAccumulateList: MutableList<TaskDailyListInfo>? = null
)
