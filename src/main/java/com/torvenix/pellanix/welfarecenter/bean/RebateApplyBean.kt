package com.torvenix.pellanix.welfarecenter.bean

import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity
import com.torvenix.pellanix.basecommons.bean.AppEntity

/**
 * 旧版返利申请列表的一项
 */
data class RebateApplyBean(
    var app: AppEntity? = null,
    var appCornerMarks: List<AppCornerMarkEntity>? = null,
    var rebateHint: String? = null
)
