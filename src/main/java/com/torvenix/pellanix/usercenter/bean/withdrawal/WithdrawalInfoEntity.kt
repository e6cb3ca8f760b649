package com.torvenix.pellanix.usercenter.bean.withdrawal

/**
 * The withdrawal page: the coins that may be withdrawn, the service charge rate (percent), the
 * least amount, and the account last used.
 */
data class WithdrawalInfoEntity(
    var bmbAmountStr: String? = null,
    var serviceChargeRate: String? = null,
    var minAmount: Int = 0,
    var rule: String? = null,
    var paymentAccount: PaymentAccountEntity? = null
)
