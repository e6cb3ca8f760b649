package com.torvenix.pellanix.basecommons.utils

import app.common.VipDayHandler
import com.torvenix.pellanix.basecommons.bean.VipDayBean

/**
 * The VIP-day activity as the VIP centre shows it, read from the cached activity config
 * ([VipDayHandler]). A config whose times can't be read counts as no activity.
 */
class VipDayHandle {

    private val handler = VipDayHandler()

    fun getVipDayBean(): VipDayBean? = handler.vipDayBean

    fun getJumpUrl(): String? = handler.getJumpUrl()

    /** The activity is switched on and now lies within its time window. */
    fun isVipDay(): Boolean = try {
        handler.isActivityInRange()
    } catch (e: Exception) {
        false
    }

    /** The VIP tag is switched on and now lies within the activity's window. */
    fun isShowTips(): Boolean = try {
        handler.isVipTagInRange()
    } catch (e: Exception) {
        false
    }
}
