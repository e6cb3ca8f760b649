package com.torvenix.accounttransaction.bean

/**
 * 弹出菜单的一项：文字、文字颜色值与图标资源
 */
data class MenuItem(
    var name: String? = null,
    var textColor: Int = 0,
    var imgId: Int = 0
)
