package com.torvenix.accounttransaction.bean

/**
 * 用户的一条夺宝记录；treasureStatus 1 已开奖、2 已关闭，status 1 中奖、2 未中奖
 */
data class TreasureRecordBean(
    var id: Long = 0,
    var thumbnail: String? = null,
    var drawTime: String? = null,
    var tradeTitle: String? = null,
    var goodsNo: String? = null,
    var gameName: String? = null,
    var buyTreasureNumber: Int = 0,
    var treasureStatus: Int = 0,
    var status: Int = 0,
    var luckyCode: String? = null,
    var remark: String? = null
)
