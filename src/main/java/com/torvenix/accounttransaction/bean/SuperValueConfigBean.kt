package com.torvenix.accounttransaction.bean

/**
 * 超值捡漏的配置：顶部图与价格区间（分）
 */
data class SuperValueConfigBean(
    var topBanner: String? = null,
    var priceSpaces: List<PriceSpace>? = null
) {
    data class PriceSpace(
        var text: String? = null,
        var startAmount: Int? = null,
        var endAmount: Int? = null
    )
}
