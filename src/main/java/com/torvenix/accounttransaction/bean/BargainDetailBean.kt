package com.torvenix.accounttransaction.bean

/**
 * 商品的一条还价（求购）信息；expectedPrice 以分为单位
 */
data class BargainDetailBean(
    var id: Long = 0,
    var goodsId: Long = 0,
    var userId: Long = 0,
    var username: String? = null,
    var expectedPrice: Long = 0,
    var expectedPriceStr: String? = null,
    var createTimeStr: String? = null,
    // 卖家是否已读：1 已读
    var sellerReadStatus: Int = 0
)
