package com.torvenix.accounttransaction.bean

/**
 * 用户玩过的游戏（交易选游戏、我的小号）；金额以分为单位
 */
data class GameEntity(
    var gameId: Int = 0,
    var gameName: String? = null,
    var icon: String? = null,
    var totalRecharge: Long = 0,
    var userRecharge: Long = 0,
    // 2 与 showHide 1 同时成立时为下架游戏
    var state: Int = 0,
    var showHide: Int = 0,
    // 0 表示没有可交易的小号
    var bindGameId: Int = 0,
    var numberOfChildUser: Int = 0
)
