package com.torvenix.pellanix.usercenter.bean

/**
 * The VIP privileges of one kind (game, platform, service, care).
 */
data class VipPrivilegeBean(
    var type: String? = null,
    var datas: List<VipPrivilegeContentBean> = emptyList()
)
