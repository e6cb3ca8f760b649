package app.event

import org.greenrobot.eventbus.EventBus

/**
 * 应用内的事件总线：即 EventBus 的默认实例
 */
object EventHub {

    @JvmStatic
    fun getDefault(): EventBus = EventBus.getDefault()

    @JvmStatic
    fun getInstance(): EventBus = EventBus.getDefault()

    @JvmStatic
    fun instance(): EventBus = EventBus.getDefault()

    @JvmStatic
    fun defaultInstance(): EventBus = EventBus.getDefault()
}
