package com.torvenix.pellanix.welfarecenter.bean

import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity
import com.torvenix.pellanix.basecommons.bean.AppEntity

/**
 * 一个游戏下可申请的返利活动；supportBatchApply 时可用 batchApplyChildUserId 的小号一次申请 batchApplyCompleteIds 的活动
 */
data class ApplicableActivitiesBean(
    var app: AppEntity? = null,
    var appCornerMarks: List<AppCornerMarkEntity>? = null,
    var activities: MutableList<GameActivityBean>? = null,
    var supportBatchApply: Boolean = false,
    var batchApplyChildUserId: Int = 0,
    var batchApplyCompleteIds: List<Int>? = null
)
