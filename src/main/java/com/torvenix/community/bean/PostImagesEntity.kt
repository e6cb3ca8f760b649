package com.torvenix.community.bean

import java.io.Serializable

/**
 * 帖子图片
 */
class PostImagesEntity : Serializable {
    var url: String? = null

    var width: Int = 0

    var height: Int = 0
}
