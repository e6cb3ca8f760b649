package com.torvenix.pellanix.usercenter.bean.withdrawal

/**
 * One withdrawal: the amount applied for and paid, the charge, the account, and its review
 * (auditState 1 applying, 2 paid, 3 refused with auditReason; auditReadState 1 once seen).
 */
data class WithdrawalRecordEntity(
    var id: Long = 0,
    var applicationAmountStr: String? = null,
    var realAmountStr: String? = null,
    var serviceChargeRate: String? = null,
    var paymentMode: String? = null,
    var account: String? = null,
    var auditState: Int = 0,
    var auditReadState: Int = 0,
    var auditReason: String? = null,
    var stateStr: String? = null,
    var createTime: String? = null
)
