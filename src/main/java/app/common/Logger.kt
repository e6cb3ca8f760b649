package app.common

import android.util.Log

/**
 * 调试日志与提示
 */
object Logger {

    private const val TAG = "app"

    @JvmStatic
    fun log(message: String?) {
        Log.d(TAG, message ?: "")
    }

    /** 以 Toast 提示 */
    @JvmStatic
    fun showMessage(message: String?) = ToastUtils.show(message)
}
