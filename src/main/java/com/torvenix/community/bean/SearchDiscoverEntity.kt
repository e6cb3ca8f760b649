package com.torvenix.community.bean

/**
 * 搜索发现的热搜词：tag 0 无，1 热，2 升，3 新
 */
class SearchDiscoverEntity {
    var keyword: String? = null

    var tag: Int = 0

    var jumpUrl: String? = null

    var icon: String? = null
}
