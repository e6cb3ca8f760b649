package com.torvenix.pellanix.sandbox.bean

/**
 * 看广告奖励结果
 */
class SecondPlayAdWatchEntity {
    var rewardNum: Int = 0
    var residueNum: Int = 0
}
