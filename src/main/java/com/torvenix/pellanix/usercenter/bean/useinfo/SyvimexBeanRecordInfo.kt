package com.torvenix.pellanix.usercenter.bean.useinfo

/**
 * One entry of the bean (八门豆) statement: what, how many, in or out (transFlag "income" or "expenditure"), when.
 */
data class SyvimexBeanRecordInfo(
    var transName: String? = null,
    var amount: Int = 0,
    var transFlag: String? = null,
    var createTime: String? = null
)
