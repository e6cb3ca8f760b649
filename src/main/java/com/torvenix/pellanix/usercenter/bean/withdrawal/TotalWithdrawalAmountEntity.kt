package com.torvenix.pellanix.usercenter.bean.withdrawal

/**
 * The sum of the user's withdrawals.
 */
data class TotalWithdrawalAmountEntity(
    var totalAmountStr: String? = null,
    var totalCount: Int = 0
)
