package com.torvenix.pellanix.usercenter.bean.useinfo

/**
 * Whether the nickname or avatar may be changed now, and when next if not.
 */
data class UserInfoModifyLimitEntity(
    var nicknameModifyFlag: Boolean = true,
    var avatarModifyFlag: Boolean = true,
    var limitDays: Int = 0,
    var nextModifyTime: String? = null,
    var tips: String? = null
)
