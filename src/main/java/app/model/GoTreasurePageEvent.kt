package app.model

/**
 * 事件：切换到夺宝页
 */
class GoTreasurePageEvent
