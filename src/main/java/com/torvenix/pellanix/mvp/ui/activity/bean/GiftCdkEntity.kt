package com.torvenix.pellanix.mvp.ui.activity.bean

/** The gift codes issued for one rebate application on one completion date. */
class GiftCdkEntity {
    var completeDate: String? = null
    var reward: List<GiftCdkItem?>? = null
}
