package com.torvenix.pellanix.usercenter.bean

/**
 * One VIP privilege: its name and icons (with and without the right), the level it needs, whether
 * the user has it (permissionMark), a bubble, the texts of its detail card and where it leads.
 */
data class VipPrivilegeContentBean(
    var id: Int = 0,
    var code: String? = null,
    var type: String? = null,
    var privilegeName: String? = null,
    var sparePrivilegeIcon: String? = null,
    var spareUnPrivilegeIcon: String? = null,
    var permissionMark: Int = 0,
    var level: Int = 0,
    var currentLevel: Int = 0,
    var functionFlag: Int = 0,
    var bubbleTitle: String? = null,
    var tagContent: String? = null,
    var topPrefixContent: String? = null,
    var topSuffixContent: String? = null,
    var bottomContent: String? = null,
    var newJumpUrl: String? = null
)
