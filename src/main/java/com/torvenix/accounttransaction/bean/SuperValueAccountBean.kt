package com.torvenix.accounttransaction.bean

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity

/**
 * 超值捡漏的小号；price 以分为单位，status 3 成功、6 待确认收货、7 失败
 */
data class SuperValueAccountBean(
    var id: Long? = null,
    var appInfo: AppInfoEntity? = null,
    var gameServiceInfo: String? = null,
    var roleName: String? = null,
    var totalRecharge: String? = null,
    var discountAfterFlag: Int = 0,
    var price: Long = 0,
    var priceStr: String? = null,
    var shelvesTime: String? = null,
    var childCreateTime: String? = null,
    var createTime: String? = null,
    var status: Int = 0
)
