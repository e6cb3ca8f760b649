package com.torvenix.community.bean

import java.io.Serializable

/**
 * 发帖时附带的游戏或资源：type 2 游戏，1 资源
 */
class PostSendAppBean : Serializable {
    var appId: Long = 0

    var type: Int = 0
}
