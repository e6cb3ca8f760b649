package com.torvenix.accounttransaction.bean

import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity
import com.torvenix.pellanix.basecommons.bean.AppEntity

/**
 * 最近玩过的游戏
 */
data class RecentPlayBean(
    var app: AppEntity? = null,
    var appCornerMarks: List<AppCornerMarkEntity>? = null
)
