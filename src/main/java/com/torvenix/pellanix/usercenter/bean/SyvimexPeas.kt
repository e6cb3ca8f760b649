package com.torvenix.pellanix.usercenter.bean

/**
 * The user's wallet as the taurus domain keeps it: coins (八门币), cards and vouchers, and the VIP
 * level and value.
 */
data class SyvimexPeas(
    var userId: Long = 0,
    var bmbAmount: Long = 0,
    var bmbAmountStr: String? = null,
    var bmbCardNum: String? = null,
    var voucherNum: String? = null,
    var vipLevel: Int = 0,
    var vipValue: Int = 0,
    var growthLevel: Int = 0,
    var withdrawableAmountStr: String? = null
)
