package com.torvenix.pellanix.usercenter.bean

/**
 * A row of the legacy VIP centre list: a header with a title, or a privilege.
 */
class VipCenterSection(
    val isHeader: Boolean,
    val header: String? = null,
    val content: VipPrivilegeContentBean? = null
)
