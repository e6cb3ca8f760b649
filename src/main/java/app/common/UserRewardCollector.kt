/*
 * For each emitted reward result it clears all verified phones, then dismisses and drops the
 * reward popup. It posts the success toast through DelayedRunner and dispatches a
 * RewardSuccessEvent that carries the message given at construction. The emitted string is
 * ignored.
 */
package app.common

import app.model.RewardSuccessEvent
import app.event.EventDispatcher
import kotlinx.coroutines.flow.FlowCollector

internal class UserRewardCollector(
    private val sender: RewardGiftSender,
    private val message: String
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        sender.verifiedPhones.clear()
        sender.rewardPopup?.dismiss()
        sender.rewardPopup = null
        DelayedRunner.instance.post { showRewardSuccessToast() }
        EventDispatcher.getDefault().post(RewardSuccessEvent(message))
    }

    companion object {
        /**
         * Unlike emit, this path shows the toast right away and does not post it through
         * DelayedRunner.
         */
        fun notifySuccess() {
            showRewardSuccessToast()
        }

        fun showRewardSuccessToast() {
            ToastUtils.show("打赏成功")
        }
    }
}
