package com.torvenix.pellanix.mvp.ui.activity.bean

/** One issued gift code. */
class GiftCdkItem {
    var giftCode: String? = null
    var giftName: String? = null
}
