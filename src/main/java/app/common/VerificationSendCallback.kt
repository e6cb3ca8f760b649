/*
 * On a false result it reports a failed code to the SMS popup. On true it requests send2Mobile for
 * the phone, with a PopupVisibilityCallback to drive the countdown.
 */
package app.common

internal class VerificationSendCallback(
    private val sender: RewardGiftSender,
    private val phone: String
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1 != true) {
            sender.smsPopup?.handleCodeResult(false)
        } else {
            sender.send2Mobile(phone, PopupVisibilityCallback(sender))
        }
    }
}
