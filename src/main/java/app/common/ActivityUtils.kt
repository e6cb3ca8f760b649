package app.common

import android.app.Activity
import android.content.Context

/**
 * 页面是否已不可用：为空、不是 Activity 时按其是否为空判断，Activity 正在结束或已销毁
 */
object ActivityUtils {

    @JvmStatic
    fun isActivityDestroyed(context: Context?): Boolean {
        val activity = context as? Activity ?: return context == null
        return activity.isFinishing || activity.isDestroyed
    }

    @JvmStatic
    fun isDestroyed(context: Context?): Boolean = isActivityDestroyed(context)

    @JvmStatic
    fun isInvalid(context: Context?): Boolean = isActivityDestroyed(context)

    @JvmStatic
    fun isUnavailable(context: Context?): Boolean = isActivityDestroyed(context)

    @JvmStatic
    fun activityIsInvalid(context: Context?): Boolean = isActivityDestroyed(context)
}
