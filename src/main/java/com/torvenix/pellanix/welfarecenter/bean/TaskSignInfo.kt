package com.torvenix.pellanix.welfarecenter.bean

import com.torvenix.pellanix.usercenter.bean.TaskRefIncentiveVideo

/**
 * 签到任务：今日状态（1 已签）、连续签到天数、近七天的日历与看视频多领的规则
 */
data class TaskSignInfo(
    var taskId: Int = 0,
    var taskStatus: Int = 0,
    var continueSignDay: Int = 0,
    var doubleState: Int = 0,
    var dateNodeList: List<DateNodeListInfo>? = null,
    var taskRefIncentiveVideo: TaskRefIncentiveVideo? = null
)
