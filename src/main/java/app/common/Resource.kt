package app.common

import android.content.Context
import android.view.View

/**
 * 优先游戏配置：MainAppHolder 持有的一项配置，给出引导高亮用的视图与各开关。
 */
interface Resource {
    /** 配置在此设备上是否可用 */
    fun isAvailable(context: Context): Boolean

    fun getMainView(): View?

    fun getSecondaryView(): View?

    fun isEnabled(): Boolean

    /** 配置开关是否开启 */
    fun isActive(): Boolean
}
