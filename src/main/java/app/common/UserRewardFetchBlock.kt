/*
 * Calls the sender's userReward API with params and emits the string data, which may be null.
 */
package app.common

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String?>.fetchUserReward(
    sender: RewardGiftSender,
    params: Map<String, Any>
) {
    emit(sender.apiService.userReward(params).data())
}
