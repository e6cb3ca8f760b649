package com.gf.p.bean

/**
 * 宿主当前登录用户与正在运行的游戏（发给沙盒）
 */
class GameOnlineBean {
    var userId: Long = 0
    var packageName: String? = null
    var appName: String? = null
    var appId: String? = null
    var totalTime: Long = 0
}
