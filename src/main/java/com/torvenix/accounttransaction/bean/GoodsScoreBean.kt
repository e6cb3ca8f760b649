package com.torvenix.accounttransaction.bean

/**
 * 商品评分
 */
data class GoodsScoreBean(
    var star: Int = 0,
    var starCount: Int = 0,
    var recommendCount: Int = 0
)
