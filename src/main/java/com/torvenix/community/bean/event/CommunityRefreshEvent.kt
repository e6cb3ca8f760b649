package com.torvenix.community.bean.event

/**
 * 社区刷新事件
 * @property refreshType RefreshType 刷新类型
 */
class CommunityRefreshEvent(
    var refreshType: RefreshType
)
