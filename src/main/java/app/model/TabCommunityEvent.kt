package app.model

/**
 * 事件：切换到社区页（主页切换到社区标签的事件，MainEventBusActivity 订阅的 TreasureEvent）
 */
typealias TabCommunityEvent = model.TreasureEvent
