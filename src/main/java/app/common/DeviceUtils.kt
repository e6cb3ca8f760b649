/*
 * Reads platform build info: the Android release trimmed to its major number, and case-insensitive
 * checks of the manufacturer name against four vendors.
 */
package app.common

import android.os.Build

/**
 *  设备相关工具
 */
object DeviceUtils {

    fun getRelease(): String {
        var release: String = Build.VERSION.RELEASE//获取安卓版本号
        // For example, a release of 8.1.0 splits to 8, while a value with no dot is returned
        // unchanged.
        if (release.contains(".")) {//如果版本号包含 "."
            val temp = release.split(".")
            release = temp[0]
        }
        return release
    }

    fun isHuawei(): Boolean {
        return "HUAWEI".equals(Build.MANUFACTURER, ignoreCase = true)
    }

    fun isXiaomi(): Boolean {
        return "xiaomi".equals(Build.MANUFACTURER, ignoreCase = true)
    }

    fun isOppo(): Boolean {
        return "OPPO".equals(Build.MANUFACTURER, ignoreCase = true)
    }

    fun isVivo(): Boolean {
        return "vivo".equals(Build.MANUFACTURER, ignoreCase = true)
    }


}
