package com.torvenix.pellanix.sandbox.bean

/**
 * 游戏是否在 MOD 黑名单中（悬浮球功能限制）
 */
class ModBlackResultBean {
    var isBlack: Int = 0
    var type: Int = 0
    var tips: String? = null
}
