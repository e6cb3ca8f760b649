/*
 * Finishes a phone binding before a reward. On a true result it stores the phone in
 * SystemUserCache, then dismisses and clears the SMS popup. It also marks the phone verified and
 * reruns rewardCheck with the stored reward, game and channel. A false result does nothing.
 */
package app.common

import android.content.Context
import app.util3.SystemUserCache

internal class RewardBindCallback(
    private val phone: String,
    private val sender: RewardGiftSender,
    private val context: Context,
    private val rewardId: String,
    private val gameId: String,
    private val channel: String
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1 == true) {
            SystemUserCache.setTel(phone)
            SystemUserCache.getCurrentInstance()?.tel = phone
            sender.smsPopup?.dismiss()
            sender.smsPopup = null
            sender.verifiedPhones[phone] = true
            sender.rewardCheck(context, rewardId, gameId, channel)
        }
    }
}
