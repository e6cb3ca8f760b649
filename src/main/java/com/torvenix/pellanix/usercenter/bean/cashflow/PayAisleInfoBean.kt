package com.torvenix.pellanix.usercenter.bean.cashflow

/**
 * Which pay functions are switched on (status 1 when the query succeeded).
 */
data class PayAisleInfoBean(
    var status: Int = 0,
    var msg: String? = null,
    var content: ContentBean? = null
) {
    data class ContentBean(
        var payStatus: Int = 0,
        var channelSwitches: List<ChannelBean>? = null
    )
}
