package app.model

/**
 * 事件：无内容的通知
 */
class EmptyEvent
