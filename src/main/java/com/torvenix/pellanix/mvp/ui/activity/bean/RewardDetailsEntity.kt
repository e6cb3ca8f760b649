package com.torvenix.pellanix.mvp.ui.activity.bean

/** The rewards granted for one rebate application on one completion date. */
class RewardDetailsEntity {
    var completeDate: String? = null
    var rewardList: List<RewardDetailsItem?>? = null
}
