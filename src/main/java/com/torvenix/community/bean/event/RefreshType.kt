package com.torvenix.community.bean.event

/**
 * 个人主页需要刷新的部分
 */
enum class RefreshType {
    MEDAL,
    BACKGROUND
}
