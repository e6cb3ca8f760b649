package com.torvenix.pellanix.sandbox.bean

/**
 * 用户对游戏的评分状态：state 0 未评分，1 已评分
 */
class ScoreInfo {
    var state: Int = 0
    var score: Int = 0
}
