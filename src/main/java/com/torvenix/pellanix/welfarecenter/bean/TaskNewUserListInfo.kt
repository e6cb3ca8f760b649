package com.torvenix.pellanix.welfarecenter.bean

import com.torvenix.pellanix.usercenter.bean.TaskRefIncentiveVideo

/**
 * 一个新手任务；taskStatus 同日常任务
 */
data class TaskNewUserListInfo(
    var taskId: Int = 0,
    var code: String? = null,
    var name: String? = null,
    var description: String? = null,
    var newIcon: String? = null,
    var jumpUrl: String? = null,
    var taskStatus: Int = 0,
    var taskReward: TaskReward? = null,
    var taskRefIncentiveVideo: TaskRefIncentiveVideo? = null
)
