package app.model

/**
 * 事件：打赏完成，type 为打赏的模块（如 POST_COMMENT）
 */
class RewardEvent(val type: String? = null)
