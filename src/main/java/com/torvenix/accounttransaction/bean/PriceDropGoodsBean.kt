package com.torvenix.accounttransaction.bean

/**
 * 降价的关注商品；cheaperPriceStatus 非 0 表示已降价
 */
data class PriceDropGoodsBean(
    var id: Long = 0,
    var thumbnail: String? = null,
    var tradeTitle: String? = null,
    var priceStr: String? = null,
    var goodsPriceStr: String? = null,
    var cheaperPriceStatus: Int = 0
)
