package app.model

/**
 * 事件：切换到社区页
 */
class TabCommunityEvent
