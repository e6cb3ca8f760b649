/*
 * When invoked with a number, shows a task-complete dialog built from the injected builder, with
 * the bonus as a "+n" reward line. The number fills the confirm label through
 * R.string.multiple_bmd. Confirming closes the dialog, sets rewardState to 1 and starts the reward
 * ad. Cancelling closes the dialog and claims pointId directly through the activity's viewModel.
 */
package com.torvenix.pellanix.welfarecenter.ui.activity

import android.content.DialogInterface
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.basecommons.view.dialog.CommonDialog

class MultipleRewardDialogLauncher(
    private val builder: CommonDialog.Builder,
    private val bonus: Int,
    private val activity: EarnBeansCenterActivity,
    private val pointId: Int,
) : (Int) -> Unit {

    companion object {
        /**
         * Private, so it is reached only through the confirm lambda built in invoke.
         */
        private fun watchAdForReward(
            activity: EarnBeansCenterActivity,
            dialog: DialogInterface,
            which: Int
        ) {
            dialog.dismiss()
            // rewardState is set before showRewardAd runs, so it already holds 1 when the ad
            // starts.
            activity.rewardState = 1
            activity.showRewardAd()
        }

        /**
         * Cancel path: closes the dialog and claims pointId without an ad. Nothing is claimed when
         * viewModel is null.
         */
        private fun receiveDirectly(
            activity: EarnBeansCenterActivity,
            pointId: Int,
            dialog: DialogInterface,
            which: Int
        ) {
            dialog.dismiss()
            activity.viewModel?.receivePoint(pointId)
        }
    }

    override fun invoke(result: Int) {
        builder.run {
            title = "\u4efb\u52a1\u5b8c\u6210"
            showTitle = true
            rewardText = "+$bonus"
            showRewardText = true
            // The result argument is formatted into the confirm text, so the button label changes
            // with each invocation.
            setConfirmButton(
                activity.getString(R.string.multiple_bmd, result)
            ) { dialog: DialogInterface, which: Int ->
                watchAdForReward(activity, dialog, which)
            }.setCancelButton(
                "\u76f4\u63a5\u6536\u4e0b"
            ) { dialog: DialogInterface, which: Int ->
                receiveDirectly(activity, pointId, dialog, which)
            }.create().show()
        }
    }
}
