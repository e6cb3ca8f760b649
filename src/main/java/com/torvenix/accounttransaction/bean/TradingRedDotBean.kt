package com.torvenix.accounttransaction.bean

import org.greenrobot.eventbus.EventBus

/**
 * 交易模块的未读提醒：all 为总数，其中 bargain 是还价、expectPrice 是降价提醒。
 * 作为粘性事件分发；计数变化后重新分发，让各处角标随之更新。
 */
data class TradingRedDotBean(
    var all: Int = 0,
    var bargain: Int = 0,
    var expectPrice: Int = 0,
    var showTranTab: Boolean = false
) {
    fun reduceBargainRed(count: Int) {
        val reduce = minOf(count, bargain).coerceAtLeast(0)
        bargain -= reduce
        all = (all - reduce).coerceAtLeast(0)
        EventBus.getDefault().postSticky(this)
    }

    fun cancelPriceRed() {
        all = (all - expectPrice).coerceAtLeast(0)
        expectPrice = 0
        EventBus.getDefault().postSticky(this)
    }
}
