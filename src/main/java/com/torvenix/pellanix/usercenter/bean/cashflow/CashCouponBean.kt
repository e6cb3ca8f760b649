package com.torvenix.pellanix.usercenter.bean.cashflow

/**
 * A voucher: its face amount (in cents; faceAmountStr as shown, e.g. "8折" or "10元"), the
 * amount needed to use it, where it applies (suitScope 1 platform, 4/5 a game or games, with
 * suitScopeStr as text), whether it combines with discounts or may be split, and when it expires.
 */
data class CashCouponBean(
    var id: Long = 0,
    var relationId: Long = 0,
    var name: String? = null,
    var type: Int = 0,
    var amount: Int = 0,
    var faceAmount: Long = 0,
    var faceAmountStr: String = "",
    var limitUseContent: String? = null,
    var suitScope: Int = 0,
    var suitScopeStr: String? = null,
    var suitDiscount: Int = 0,
    var splitUseState: Int = 0,
    var newCombinationPay: Int = 0,
    var receiveCondition: Int = 0,
    var validityStr: String? = null,
    var expireStr: String? = null,
    var newIcon: String? = null
)
