package model

/**
 * EventBus 事件：连接远程（沙箱进程）时产生
 */
class ConnectEvent
