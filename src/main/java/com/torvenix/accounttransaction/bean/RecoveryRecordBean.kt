package com.torvenix.accounttransaction.bean

/**
 * 一条小号回收记录；金额以分为单位，recycleCardAmount 非 0 时以八门卡结算
 */
data class RecoveryRecordBean(
    var id: Long = 0,
    var gameName: String? = null,
    var childName: String? = null,
    var createTimeStr: String? = null,
    var recycleBmbAmount: Long = 0,
    var recycleCardAmount: Long = 0
)
