/*
 * Shows the reward ad for the given dialog and sets rewardState to 2. It then stores the sign
 * task's taskId as collarId, using 0 when taskSign is absent.
 */
package com.torvenix.pellanix.welfarecenter.ui.activity

import android.content.DialogInterface

class SignRewardAdCallback(private val activity: EarnBeansCenterActivity) :
    (DialogInterface?) -> Unit {
    override fun invoke(dialog: DialogInterface?) {
        activity.showRewardAd(dialog)
        activity.rewardState = 2
        activity.viewModel?.collarId = activity.viewModel?.taskSign?.taskId ?: 0
    }
}
