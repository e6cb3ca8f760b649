/*
 * Passes a Boolean result to startCountdown on the sender's current SMS popup, or does nothing
 * when there is none.
 */
package app.common

internal class PopupVisibilityCallback(
    private val sender: RewardGiftSender
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        sender.smsPopup?.startCountdown(p1)
    }
}
