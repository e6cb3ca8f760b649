package app.timer

import org.greenrobot.eventbus.EventBus

/**
 * 应用内的事件总线（EventBus 默认实例），以及悬浮工具栏展开/收起的通知
 */
object EventCenter {

    @JvmStatic
    fun getDefault(): EventBus = EventBus.getDefault()

    @JvmStatic
    fun getInstance(): EventBus = EventBus.getDefault()

    /** 悬浮工具栏布局变化：工具栏、是否展开、标记与长度 */
    fun interface LayoutChangeListener<T> {
        fun onLayoutChange(toolbar: T, expanded: Boolean?, flag: Int, length: Int)
    }

    class Bus private constructor() {

        private val listeners = java.util.concurrent.CopyOnWriteArrayList<LayoutChangeListener<*>>()

        fun <T> subscribe(listener: LayoutChangeListener<T>) {
            listeners.add(listener)
        }

        fun <T> unsubscribe(listener: LayoutChangeListener<T>) {
            listeners.remove(listener)
        }

        @Suppress("UNCHECKED_CAST")
        fun <T> post(toolbar: T, expanded: Boolean?, flag: Int, length: Int) {
            for (l in listeners) {
                (l as LayoutChangeListener<T>).onLayoutChange(toolbar, expanded, flag, length)
            }
        }

        companion object {
            private val INSTANCE = Bus()

            @JvmStatic
            fun getInstance(): Bus = INSTANCE
        }
    }
}
