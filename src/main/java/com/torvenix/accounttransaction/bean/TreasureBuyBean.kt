package com.torvenix.accounttransaction.bean

/**
 * 夺宝码购买信息：单价（八门豆）、剩余码数、每人限购与已购、用户八门豆余额
 */
data class TreasureBuyBean(
    var thumbnail: String? = null,
    var priceStr: Int = 0,
    var remainNum: Int = 0,
    var vipLevel: Int = 0,
    var limitNum: Int = 0,
    var buyNum: Int = 0,
    var bmdAmount: Int = 0
)
