package com.torvenix.accounttransaction.bean

/**
 * 提交商品申请、购买账号的结果：商品或订单 id 与订单号
 */
data class ApplyBean(
    var id: Long = 0,
    var orderNo: String? = null,
    /** 审核方式：2 时申请结果页按状态 2 打开，否则按待审核（状态 3）打开 */
    var auditType: Int = 0
)
