package com.torvenix.zalroren.bean

/**
 * 分类 tab 配置（通用单项配置的内容）
 */
data class UpConfigCollectionEntity(
    var dataList: List<UpCollectionTabEntity>? = null
)
