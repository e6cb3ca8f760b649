package com.torvenix.pellanix.usercenter.bean.cashflow

/**
 * The card and voucher wallet: the coin cards and the vouchers, and how many of each.
 */
data class CardWrapBean(
    var bmbCardList: List<BmCardBean>? = null,
    var voucherList: List<CashCouponBean>? = null,
    var bmbCardNum: Int = 0,
    var voucherNum: Int = 0
)
