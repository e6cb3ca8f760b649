package com.torvenix.zalroren.bean

import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo

/**
 * 搜索到的 UP 主：资料、会员与成长等级、勋章图片与资源数
 */
data class UpUserSearchEntity(
    var id: Long = 0,
    var userDetail: BmNewUserInfo? = null,
    var vipLevel: Int = 0,
    var growthLevel: Int = 0,
    var medals: List<String>? = null,
    var upAppNum: Int = 0
)
