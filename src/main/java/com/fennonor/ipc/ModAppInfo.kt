package com.fennonor.ipc

/**
 * 沙盒应用内安装的分身应用信息（沙盒以 JSON 发送）
 * drawable 为 Base64 编码的图标
 */
data class ModAppInfo(
    var packageName: String = "",
    var name: String? = null,
    var drawable: String? = null,
    var versionName: String? = null,
    var versionCode: Long = 0,
    var isSuccess: Boolean = false,
    var errorMsg: String? = null
)
