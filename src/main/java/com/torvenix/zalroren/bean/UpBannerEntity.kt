package com.torvenix.zalroren.bean

/**
 * UP 资源页的一张轮播图
 */
data class UpBannerEntity(
    var imgUrl: String? = null,
    var jumpUrl: String? = null,
    var jumpType: Int = 0,
    var title: String? = null
)
