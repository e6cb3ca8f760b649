package app.model

/**
 * 事件：奖励发放成功
 */
class RewardSuccessEvent(val message: String? = null)
