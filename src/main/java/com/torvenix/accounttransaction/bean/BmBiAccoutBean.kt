package com.torvenix.accounttransaction.bean

/**
 * 八门币账户；bmbAmount 以分为单位
 */
data class BmBiAccoutBean(
    var userId: Long = 0,
    var bmbAmount: Long = 0
)
