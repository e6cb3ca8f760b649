package com.torvenix.community.bean

/**
 * 帖子里附带的游戏
 */
class PostAppVosEntity {
    var appId: Long = 0

    var name: String? = null

    var icon: String? = null

    var masterName: String? = null

    var suffixName: String? = null

    var featureName: String? = null

    var categoryId: Int = 0

    /** 热度，文本形式的数字 */
    var heatNumber: String? = null

    var sizeStr: String? = null

    var downloadNum: Long = 0

    var subscriptionApp: Int = 0

    var showHide: Int = 0

    var state: Int = 0
}
