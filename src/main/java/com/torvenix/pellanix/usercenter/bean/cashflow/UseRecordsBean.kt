package com.torvenix.pellanix.usercenter.bean.cashflow

/**
 * One use of a coin card.
 */
data class UseRecordsBean(
    var transName: String? = null,
    var transNo: String? = null,
    var transAmountNewStr: String? = null,
    var createTime: String? = null
)
