package com.torvenix.pellanix.welfarecenter.bean

/**
 * 可申请返利：按游戏分组的活动、已忽略的活动数与待申请提醒数
 */
data class RebateAvailableListInfo(
    var apps: MutableList<ApplicableActivitiesBean>? = null,
    var ignoreActivityNum: Int = 0,
    var remindTotal: Int = 0
)
