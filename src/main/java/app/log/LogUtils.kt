package app.log

import android.util.Log

/**
 * 调试日志
 */
object LogUtils {

    private const val TAG = "LogUtils"

    @JvmStatic
    fun error(message: String?) {
        Log.e(TAG, message ?: "")
    }

    /** 以 tag 输出：消息与值拼接 */
    @JvmStatic
    fun log(message: String?, value: Any?, tag: String?) {
        Log.d(tag ?: TAG, (message ?: "") + value)
    }
}
