package com.torvenix.accounttransaction.bean

/**
 * 新开的宝藏存号数量
 */
data class NewTreasureBean(
    var newTreasureNum: Int = 0
)
