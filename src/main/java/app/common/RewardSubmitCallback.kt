/*
 * Holds a reward, game and channel ID. A later (amount, content) callback passes all five values
 * to the sender's userReward.
 */
package app.common

internal class RewardSubmitCallback(
    private val sender: RewardGiftSender,
    private val rewardId: String,
    private val gameId: String,
    private val channel: String
) : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) = submitReward(p1, p2)

    fun submitReward(amout: String, content: String) {
        sender.userReward(rewardId, gameId, channel, amout, content)
    }
}
