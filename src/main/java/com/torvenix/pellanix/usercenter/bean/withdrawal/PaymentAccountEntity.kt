package com.torvenix.pellanix.usercenter.bean.withdrawal

/**
 * An account withdrawals are paid to ("alipay"): the account and the real name on it.
 */
data class PaymentAccountEntity(
    var id: Long = 0,
    var paymentMode: String? = null,
    var account: String? = null,
    var realName: String? = null
)
