package com.torvenix.accounttransaction.bean

/**
 * 交易消息分类 tab 的未读数
 */
data class TradingComTabRedDotBean(
    var type: Int = 0,
    var num: Int = 0
)
