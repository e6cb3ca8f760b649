package com.torvenix.pellanix.appcenter.data.event

/** Posted when a VIP gift has been paid for, with the order that bought it. */
class VipGiftBuySuccessEvent(val bmbOrderNo: String?)
