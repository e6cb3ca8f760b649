/*
 * Takes reward config values from a flow and copies each one's maxAmount into the sender's
 * countdownSeconds. A null value leaves countdownSeconds unchanged.
 */
package app.common

import com.torvenix.pellanix.basecommons.bean.RewardConfigEntity
import kotlinx.coroutines.flow.FlowCollector

internal class RewardInfoCollector(
    private val sender: RewardGiftSender
) : FlowCollector<RewardConfigEntity?> {
    override suspend fun emit(value: RewardConfigEntity?) {
        value?.let {
            sender.countdownSeconds = it.maxAmount
        }
    }
}
