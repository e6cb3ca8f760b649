package com.torvenix.pellanix.usercenter.bean.cashflow

/**
 * A wallet function and whether it is switched on (switchFlag 1), e.g. "bmb_recharge".
 */
data class ChannelBean(
    var code: String? = null,
    var name: String? = null,
    var switchFlag: Int = 0
)
