package com.torvenix.zalroren.bean

/**
 * UP 资源的打赏信息：累计打赏人数与八门豆
 */
data class RewardInfoEntity(
    var rewardUserNum: Int = 0,
    var rewardAmount: Long = 0
)
