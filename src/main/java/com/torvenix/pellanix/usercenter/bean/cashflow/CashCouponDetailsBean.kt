package com.torvenix.pellanix.usercenter.bean.cashflow

import java.io.Serializable

/**
 * The details of a voucher: what CashCouponBean holds, plus where it came from, its introduction,
 * and when it was received and is valid; the usage page gets it as an intent extra.
 */
data class CashCouponDetailsBean(
    var id: Long = 0,
    var relationId: Long = 0,
    var name: String? = null,
    var amount: Int = 0,
    var faceAmount: Int = 0,
    var faceAmountStr: String = "",
    var limitUseContent: String? = null,
    var suitScope: Int = 0,
    var suitScopeStr: String? = null,
    var suitDiscount: Int = 0,
    var splitUseState: Int = 0,
    var newCombinationPay: Int = 0,
    var validityStr: String? = null,
    var expireStr: String? = null,
    var source: String? = null,
    var introduce: String? = null,
    var createTime: String? = null,
    var validStartTime: String? = null,
    var validEndTime: String? = null
) : Serializable
