package com.torvenix.pellanix.sandbox.bean

/**
 * 开关配置：state 1 开启，0 关闭
 */
class StateBean {
    var state: Int = 0
}
