package com.torvenix.zalroren.bean

/**
 * 应用是否有待审核的新版本
 */
data class CheckPendingReviewEntity(
    var pendingReview: Boolean = false,
    var upAppId: Long = 0
)
