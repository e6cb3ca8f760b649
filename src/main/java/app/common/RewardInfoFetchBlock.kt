/*
 * A flow step that calls the sender's rewardInfo API with the given params and emits the response
 * data, which may be null.
 */
package app.common

import com.torvenix.pellanix.basecommons.bean.RewardConfigEntity
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<RewardConfigEntity?>.fetchRewardInfo(
    sender: RewardGiftSender,
    params: Map<String, Any>
) {
    emit(sender.apiService.rewardInfo(params).data())
}
