package com.torvenix.community.bean

/**
 * 用户的隐私设置，1 为公开
 */
class PrivacySettingEntity {
    var publishPost: Int = 1

    var publishComment: Int = 1
}
