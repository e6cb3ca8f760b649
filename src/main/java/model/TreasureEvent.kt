package model

/**
 * EventBus 事件：主页切换标签（index 3）。网页 JS 桥的 goBmTransactionFragment 发出的
 * [com.torvenix.pellanix.basecommons.eventbus.app.IntentTransactionEvent]，主页的 menuShow 以此名收下。
 */
typealias TreasureEvent = com.torvenix.pellanix.basecommons.eventbus.app.IntentTransactionEvent
