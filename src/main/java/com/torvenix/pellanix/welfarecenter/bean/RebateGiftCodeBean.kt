package com.torvenix.pellanix.welfarecenter.bean

/**
 * 返利发放的礼包码
 */
data class RebateGiftCodeBean(
    var icon: String? = null,
    var actTitle: String? = null,
    var cardNo: String? = null,
    var orderTime: String? = null
)
