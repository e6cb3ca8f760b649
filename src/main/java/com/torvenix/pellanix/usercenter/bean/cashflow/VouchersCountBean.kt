package com.torvenix.pellanix.usercenter.bean.cashflow

/**
 * How many vouchers the user has: usable on the platform, for games, and in all.
 */
data class VouchersCountBean(
    var platformVoucherCount: Int = 0,
    var gameVoucherCount: Int = 0,
    var totalCount: Int = 0
)
