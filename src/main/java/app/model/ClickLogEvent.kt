package app.model

/**
 * 事件：点击了某个小游戏，用于上报
 */
class ClickLogEvent(val appId: String?, val qqAppId: String?)
