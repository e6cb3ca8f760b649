package com.torvenix.pellanix.welfarecenter.bean

/**
 * 批量申请返利时账号在游戏内的角色信息
 */
data class GameCharacterInformationBean(
    var appId: Int = 0,
    var childUserId: Int = 0,
    var roleId: String? = null,
    var roleName: String? = null,
    var serviceName: String? = null,
    var contactInformation: String? = null
)
