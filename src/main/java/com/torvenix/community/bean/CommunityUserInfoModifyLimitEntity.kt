package com.torvenix.community.bean

/**
 * 用户资料修改限制：剩余可修改次数
 */
class CommunityUserInfoModifyLimitEntity {
    var remainTimes: Int = 0

    var tips: String? = null
}
