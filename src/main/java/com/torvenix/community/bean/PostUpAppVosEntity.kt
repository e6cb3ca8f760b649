package com.torvenix.community.bean

/**
 * 帖子里附带的资源
 */
class PostUpAppVosEntity {
    var appId: Long = 0

    var icon: String? = null

    var masterName: String? = null

    var version: String? = null

    var sizeStr: String? = null

    var showHide: Int = 0

    var state: Int = 0

    var authStatus: Int = 0
}
