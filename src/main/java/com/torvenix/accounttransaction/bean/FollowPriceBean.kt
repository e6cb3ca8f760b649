package com.torvenix.accounttransaction.bean

/**
 * 设置了降价提醒的商品；goodsStatus 2、4、5 已下架，3 已售出
 */
data class FollowPriceBean(
    var id: Long = 0,
    var thumbnail: String? = null,
    var tradeTitle: String? = null,
    var gameName: String? = null,
    var goodsStatus: Int = 0,
    var cheaperPriceStatus: Int = 0,
    var priceStr: String? = null,
    var goodsPriceStr: String? = null,
    var expectedPriceStr: String? = null
)
