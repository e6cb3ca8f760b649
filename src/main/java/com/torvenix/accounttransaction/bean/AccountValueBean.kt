package com.torvenix.accounttransaction.bean

/**
 * 小号回收价值评估结果；amount 以分为单位
 */
data class AccountValueBean(
    var amount: Long = 0,
    var childUserId: Int = 0
)
