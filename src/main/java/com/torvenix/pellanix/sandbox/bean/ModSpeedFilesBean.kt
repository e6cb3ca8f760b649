package com.torvenix.pellanix.sandbox.bean

/**
 * 游戏的变速配置与变速文件
 */
class ModSpeedFilesBean {
    var appId: Long = 0
    var speedTip: String? = null
    var maxSpeedMultiple: Int = 0
    var speedFileName: String? = null
    var speedFileUrl: String? = null
    var speedFileMd5: String? = null
}
