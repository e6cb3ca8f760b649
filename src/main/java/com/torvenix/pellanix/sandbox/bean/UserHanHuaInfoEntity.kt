package com.torvenix.pellanix.sandbox.bean

/**
 * 用户的汉化次数与余额
 */
class UserHanHuaInfoEntity {
    /** 剩余汉化次数 */
    var residueNum: Int = 0
    /** 每月可领取次数 */
    var monthlyNum: Int = 0
    /** 1 本月可领取，2 本月已领取 */
    var monthlyState: Int = 0
    /** 首次赠送次数 */
    var firstNum: Int = 0
    /** 1 可领取首次赠送 */
    var firstState: Int = 0
    /** 八门豆余额 */
    var bmdNum: Long = 0
    /** 八门币余额（分） */
    var bmbAmount: Long = 0
    var bmbAmountStr: String? = null
}
