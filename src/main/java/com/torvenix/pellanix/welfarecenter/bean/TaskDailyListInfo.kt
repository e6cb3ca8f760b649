package com.torvenix.pellanix.welfarecenter.bean

import com.torvenix.pellanix.usercenter.bean.TaskRefIncentiveVideo

/**
 * 一个日常（或累计、评论）任务。taskStatus 0 可领取、1 已完成、2 去完成；
 * 充值类任务以分计的 rechargeAmount 为目标
 */
data class TaskDailyListInfo(
    var taskId: Int = 0,
    var code: String? = null,
    var name: String? = null,
    var description: String? = null,
    var newIcon: String? = null,
    var jumpUrl: String? = null,
    var taskStatus: Int = 0,
    var times: Int = 0,
    var completeTimes: Int = 0,
    var unclaimedTimes: Int = 0,
    var doubleState: Int = 0,
    var rechargeAmount: Long = 0,
    var userRechargeAmount: Long = 0,
    var taskReward: TaskReward? = null,
    var taskRefIncentiveVideo: TaskRefIncentiveVideo? = null
)
