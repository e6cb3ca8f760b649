package com.torvenix.accounttransaction.bean

/**
 * 交易游戏搜索列表的一项；letters 是名称拼音首字母（"#" 表示非字母开头）
 */
data class AtSearchEntity(
    var gameId: String? = null,
    var appName: String? = null,
    var icon: String? = null,
    var letters: String? = null
)
