package com.torvenix.zalroren.bean

/**
 * UP 资源页的一个分类 tab；dataId 为该分类列表的数据 id
 */
data class UpCollectionTabEntity(
    var name: String? = null,
    var dataId: Int = 0
)
