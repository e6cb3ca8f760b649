package app.config4

import android.graphics.drawable.ColorDrawable
import android.view.Window

/**
 * 弹窗窗口的背景：按给定颜色（通常为透明 0）设置窗口背景，去掉系统默认的白底与边距
 */
object WindowUtils {

    @JvmStatic
    fun setBackgroundColor(color: Int, window: Window?) {
        window?.setBackgroundDrawable(ColorDrawable(color))
    }

    @JvmStatic
    fun applyWindowMode(color: Int, window: Window?) = setBackgroundColor(color, window)

    @JvmStatic
    fun applyWindowStyle(color: Int, window: Window?) = setBackgroundColor(color, window)

    @JvmStatic
    fun configure(color: Int, window: Window?) = setBackgroundColor(color, window)

    @JvmStatic
    fun setFlags(color: Int, window: Window?) = setBackgroundColor(color, window)

    @JvmStatic
    fun setStatusBarColor(color: Int, window: Window?) = setBackgroundColor(color, window)

    @JvmStatic
    fun setStyle(color: Int, window: Window?) = setBackgroundColor(color, window)

    @JvmStatic
    fun setWindowBackground(color: Int, window: Window?) = setBackgroundColor(color, window)

    @JvmStatic
    fun setWindowFlags(color: Int, window: Window?) = setBackgroundColor(color, window)

    @JvmStatic
    fun setWindowStyle(color: Int, window: Window?) = setBackgroundColor(color, window)

    @JvmStatic
    fun setup(color: Int, window: Window?) = setBackgroundColor(color, window)

    @JvmStatic
    fun setupWindow(color: Int, window: Window?) = setBackgroundColor(color, window)
}
