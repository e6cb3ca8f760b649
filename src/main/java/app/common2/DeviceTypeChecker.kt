package app.common2

import android.content.Context
import android.os.Build

/**
 * 判断当前设备是否为模拟器
 */
class DeviceTypeChecker private constructor() {

    object Holder {
        private val INSTANCE = DeviceTypeChecker()

        @JvmStatic
        fun getInstance(): DeviceTypeChecker = INSTANCE
    }

    /** 是模拟器时为 true */
    fun check(context: Context?, extra: Any?): Boolean {
        val fingerprint = Build.FINGERPRINT ?: ""
        val model = Build.MODEL ?: ""
        return fingerprint.startsWith("generic") ||
            fingerprint.startsWith("unknown") ||
            model.contains("google_sdk") ||
            model.contains("Emulator") ||
            model.contains("Android SDK built for") ||
            (Build.MANUFACTURER ?: "").contains("Genymotion") ||
            ((Build.BRAND ?: "").startsWith("generic") && (Build.DEVICE ?: "").startsWith("generic")) ||
            "google_sdk" == Build.PRODUCT
    }
}
