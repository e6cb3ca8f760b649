package com.torvenix.pellanix.sandbox.bean

import java.io.Serializable

/**
 * 沙盒中已打开的游戏（打开时经 EventBus 发出）
 */
data class StartedAppInfo(
    var packageName: String? = null,
    var appId: String? = null,
    var startTime: Long = System.currentTimeMillis()
) : Serializable
