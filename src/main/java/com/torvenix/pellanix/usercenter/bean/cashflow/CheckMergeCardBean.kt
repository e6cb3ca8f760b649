package com.torvenix.pellanix.usercenter.bean.cashflow

/**
 * Whether the chosen cards may be merged, and the text to confirm it with.
 */
data class CheckMergeCardBean(
    var mergeFlag: Int = 0,
    var tipsContent: String? = null
)
