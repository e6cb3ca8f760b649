package com.fennonor.ipc

/**
 * 启动分身/上报分身信息时在宿主与沙盒之间传递的消息
 * token: 分身包的 md5；statistics_no: 版本名；adv_sourceType: 版本号
 */
data class ModMessage(
    var gamePackageName: String? = null,
    var token: String? = null,
    var statistics_no: String? = null,
    var adv_sourceType: Int = 0,
    var userId: String? = null,
    var appId: String? = null,
    var appName: String? = null
)
