package com.torvenix.zalroren.bean

/**
 * 不经 ApiResponse 解包的接口返回：status 与 SdkConfig.mode 相同即成功，msg 为提示，data 为数据
 */
class BaseHttp<T> {
    var status: Int = 0

    var msg: String = ""

    var data: T? = null
}
