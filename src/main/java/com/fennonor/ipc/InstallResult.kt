package com.fennonor.ipc

/**
 * 沙盒删除/安装分身的结果
 */
data class InstallResult(
    var isSuccess: Boolean = false,
    var packageName: String? = null,
    var errorMsg: String? = null
)
