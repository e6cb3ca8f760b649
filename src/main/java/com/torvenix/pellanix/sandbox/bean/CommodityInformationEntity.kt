package com.torvenix.pellanix.sandbox.bean

/**
 * 汉化次数商品
 */
class CommodityInformationEntity {
    var id: Long = 0
    /** 可兑换次数 */
    var num: Int = 0
    /** 价格（分） */
    var price: Long = 0
    var priceStr: String? = null
    var originalPriceStr: String? = null
}
