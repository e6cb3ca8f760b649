package com.torvenix.pellanix.welfarecenter.bean

/**
 * 领取任务奖励得到的八门豆
 */
data class ReceiveAmountInfo(
    var amount: Int = 0
)
