package com.torvenix.pellanix.welfarecenter.bean

/**
 * 任务奖励：type point 八门豆、card 八门币卡、voucher 代金券
 */
data class TaskReward(
    var type: String? = null,
    var amount: Int = 0,
    var voucherName: String? = null
)
