package com.torvenix.pellanix.mvp.ui.activity.bean

/** One granted reward: its amount, its text and the reward the user chose, if any. */
class RewardDetailsItem {
    var amountStr: String? = null
    var rewardText: String? = null
    var userChooseRewardText: String? = null
}
