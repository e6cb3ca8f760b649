package com.torvenix.accounttransaction.bean

/**
 * 关注商品的降价消息：降价商品总数与其中的商品
 */
data class DropGoodsWrapBean(
    var totalCheaper: Int = 0,
    var listCheaperVos: List<PriceDropGoodsBean>? = null
)
