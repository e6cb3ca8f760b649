package com.torvenix.community.bean

import java.io.Serializable

/**
 * 帖子视频，thumbnail 为封面
 */
class PostVideosEntity : Serializable {
    var url: String? = null

    var thumbnail: String? = null

    var width: Int = 0

    var height: Int = 0
}
