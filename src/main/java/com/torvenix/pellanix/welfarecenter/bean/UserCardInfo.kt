package com.torvenix.pellanix.welfarecenter.bean

/**
 * 签到可领的八门币卡；fundCardType 1 周卡、2 普通月卡、3 至尊月卡、4 特权月卡
 */
data class UserCardInfo(
    var fundCardType: Int = 0,
    var receiveStatus: Int = 0,
    var amountStr: String? = null,
    var expireTime: String? = null
)
