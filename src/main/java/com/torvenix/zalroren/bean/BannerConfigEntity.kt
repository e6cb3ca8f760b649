package com.torvenix.zalroren.bean

/**
 * 轮播图配置（通用单项配置的内容）
 */
data class BannerConfigEntity(
    var dataList: List<UpBannerEntity>? = null
)
