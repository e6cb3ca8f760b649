package com.torvenix.community.bean

/**
 * 社区首页的版块
 */
class PlatesEntity {
    var id: Long = 0

    var name: String? = null

    var icon: String? = null

    var discussCount: Long = 0
}
