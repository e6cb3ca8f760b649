package com.torvenix.community.bean

/**
 * 勋章说明配置
 */
class MedalConfigEntity {
    var defaultText: String = ""
}
