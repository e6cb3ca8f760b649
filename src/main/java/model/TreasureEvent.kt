package model

/**
 * EventBus 事件：主页切换到社区标签
 */
class TreasureEvent
