package com.torvenix.pellanix.usercenter.bean.cashflow

import java.io.Serializable

/**
 * One entry of the coin income and expense list (transFlag 1 = income); the details page gets it
 * as an intent extra.
 */
data class FlowingInfo(
    var transName: String? = null,
    var transAmountStr: String? = null,
    var transFlag: Int = 0,
    var transFlagStr: String? = null,
    var transNo: String? = null,
    var createTime: String? = null
) : Serializable
