package com.torvenix.accounttransaction.bean

/**
 * 交易模块初始化参数；chargeMinAmount 以分为单位
 */
data class InitParametersBean(
    var chargeMinAmount: String? = null,
    var chargeProportion: String? = null,
    var switchVo: SwitchVo? = null
) {
    /**
     * 回收进件（accountRecycle）与导入账号（insteadOfUpload）开关，0 关 1 开
     */
    data class SwitchVo(
        var accountRecycle: Int = 1,
        var insteadOfUpload: Int = 0
    )
}
