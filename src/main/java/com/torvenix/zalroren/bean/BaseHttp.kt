package com.torvenix.zalroren.bean

/**
 * 接口的原始外层（不经 ApiResponse 解包）：status 为 1 时 content 有效，否则 msg 说明原因
 */
data class BaseHttp<T>(
    var status: Int = 0,
    var msg: String? = null,
    var content: T? = null
)
