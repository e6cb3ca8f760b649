package app.common

import android.app.Activity
import android.content.Context
import app.common2.DeviceTypeChecker
import app.util3.NetworkUtils

/**
 * 网络与页面状态的检查；也是 Hermes 服务连上时发出的事件
 */
class NetworkChecker {

    companion object {
        @JvmField
        val instance: NetworkChecker = NetworkChecker()

        @JvmStatic
        fun getInstance(): NetworkChecker = instance

        @JvmStatic
        fun isNetworkAvailable(context: Context?): Boolean = NetworkUtils.isNetworkAvailable(context)

        @JvmStatic
        fun isNetworkUnavailable(context: Context?): Boolean = !NetworkUtils.isNetworkAvailable(context)

        @JvmStatic
        fun isConnected(context: Context?): Boolean = NetworkUtils.isNetworkAvailable(context)

        /** 页面不可用（为空、正在结束或已销毁） */
        @JvmStatic
        fun isActivityDestroyed(context: Context?): Boolean {
            val activity = context as? Activity ?: return context == null
            return activity.isFinishing || activity.isDestroyed
        }

        @JvmStatic
        fun isInvalid(context: Context?): Boolean = isActivityDestroyed(context)
    }

    /** 是否运行在模拟器上 */
    fun check(context: Context?, extra: Any?): Boolean = DeviceTypeChecker.Holder.getInstance().check(context, extra)

    fun shouldShowLootingTips(context: Context?, extra: Any?): Boolean = check(context, extra)

    /** 读系统属性（如 ro.build.id） */
    class PropertyReader private constructor() {
        companion object {
            private val INSTANCE = PropertyReader()

            @JvmStatic
            fun getInstance(): PropertyReader = INSTANCE
        }

        fun get(key: String): String? = try {
            val clazz = Class.forName("android.os.SystemProperties")
            clazz.getMethod("get", String::class.java).invoke(null, key) as? String
        } catch (e: Exception) {
            null
        }
    }
}
