package com.torvenix.accounttransaction.bean

/**
 * 小号在游戏内的区服与角色
 */
data class ServiceNameBean(
    var serviceName: String? = null,
    var roleName: String? = null
)
