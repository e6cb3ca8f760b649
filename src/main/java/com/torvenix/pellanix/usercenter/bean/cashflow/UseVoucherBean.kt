package com.torvenix.pellanix.usercenter.bean.cashflow

/**
 * One use of a voucher (transFlag 1 = returned).
 */
data class UseVoucherBean(
    var transName: String? = null,
    var transAmountStr: String? = null,
    var transFlag: Int = 0,
    var createTime: String? = null
)
