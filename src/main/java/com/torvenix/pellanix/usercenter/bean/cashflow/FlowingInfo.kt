package com.torvenix.pellanix.usercenter.bean.cashflow

/**
 * One entry of the coin income and expense list (transFlag 1 = income).
 */
data class FlowingInfo(
    var transName: String? = null,
    var transAmountStr: String? = null,
    var transFlag: Int = 0,
    var createTime: String? = null
)
