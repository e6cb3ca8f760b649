package com.torvenix.accounttransaction.bean

/**
 * 提交商品申请、购买账号的结果：商品或订单 id 与订单号
 */
data class ApplyBean(
    var id: Long = 0,
    var orderNo: String? = null
)
