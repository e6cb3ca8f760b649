/*
 * Calls the sender's send2Mobile API with params and emits the response data.
 */
package app.common

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.fetchSend2Mobile(
    sender: RewardGiftSender,
    params: Map<String, Any>
) {
    emit(sender.apiService.send2Mobile(params).data())
}
