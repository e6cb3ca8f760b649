package com.torvenix.accounttransaction.bean

/**
 * 回收、买号、卖号的累计统计；金额以分为单位
 */
data class RecoveryRecordStatisticsBean(
    var totalChildUserId: Int = 0,
    var totalAmount: Long = 0,
    var totalIncomeAmount: Long = 0,
    var totalExpensesAmount: Long = 0
)
