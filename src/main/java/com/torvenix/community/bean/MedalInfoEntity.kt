package com.torvenix.community.bean

import com.torvenix.pellanix.basecommons.bean.MedalEntity

/**
 * 用户的勋章：全部勋章和佩戴中的勋章
 */
class MedalInfoEntity {
    var avatar: String? = null

    var nickName: String? = null

    var medals: MutableList<MedalEntity>? = null

    var wearMedals: MutableList<MedalEntity>? = null
}
