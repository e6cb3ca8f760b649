package com.torvenix.accounttransaction.bean

/**
 * 商品的推荐（点赞）状态；recommendStatus 1 表示当前用户已推荐
 */
data class GoodsRecommendBean(
    var recommendDesc: String? = null,
    var recommendCount: Int = 0,
    var recommendStatus: Int = 0
)
