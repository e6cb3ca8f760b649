package com.torvenix.pellanix.welfarecenter.bean

/**
 * 签到任务：今日状态（1 已签）、连续签到天数与近七天的日历
 */
data class TaskSignInfo(
    var taskId: Int = 0,
    var taskStatus: Int = 0,
    var continueSignDay: Int = 0,
    var doubleState: Int = 0,
    var dateNodeList: List<DateNodeListInfo>? = null
)
