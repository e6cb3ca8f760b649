package com.torvenix.pellanix.welfarecenter.bean

/**
 * 签到日历的一天（第 2 项是今天）：日期与当天签到的八门豆
 */
data class DateNodeListInfo(
    var date: String? = null,
    var point: Int = 0,
    var doubleState: Int = 0
) {
    /** 活动未加成时的豆数，重复套用倍数时以它为准 */
    private var basePoint: Int? = null

    /**
     * 双倍活动开启且当天参与加成时，point 为原值乘以倍数；否则恢复原值
     */
    fun setSpringSkinOpen(open: Boolean, state: Int, multiplier: Double) {
        val base = basePoint ?: point.also { basePoint = it }
        point = if (open && (state == 1 || doubleState == 1)) (base * multiplier).toInt() else base
    }
}
