package com.torvenix.pellanix.usercenter.bean.cashflow

/**
 * One use of a voucher (transFlag "income" or "expenditure").
 */
data class UseVoucherBean(
    var transName: String? = null,
    var transAmountStr: String? = null,
    var transFlag: String? = null,
    var createTime: String? = null
)
