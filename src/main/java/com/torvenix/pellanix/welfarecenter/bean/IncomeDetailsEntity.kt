package com.torvenix.pellanix.welfarecenter.bean

/**
 * 邀请到的好友或一条邀请收益；amount 以分为单位
 */
data class IncomeDetailsEntity(
    var userId: Long = 0,
    var nickname: String? = null,
    var createTime: String? = null,
    var amount: Long = 0,
    var remark: String? = null,
    var rebateAmountStr: String? = null
)
