package zp

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import com.torvenix.community.widget.kpswitch.widget.IPanelConflictLayout

/**
 * 软键盘的弹出与收起：监听页面可见区域的变化，把键盘状态与高度告诉面板和调用方。
 */
object KeyboardHelper {

    /**
     * 可见区域比窗口矮出屏幕高度的四分之一以上时认为键盘弹出；返回注册的监听，便于移除
     */
    @JvmStatic
    fun attach(activity: Activity, panel: IPanelConflictLayout?, listener: ((Boolean) -> Unit)?): ViewTreeObserver.OnGlobalLayoutListener {
        val content = activity.window.decorView
        var lastShowing = false
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            content.getWindowVisibleDisplayFrame(rect)
            val screenHeight = content.rootView.height
            val keyboardHeight = screenHeight - rect.bottom
            val showing = screenHeight > 0 && keyboardHeight > screenHeight / 4
            if (showing) {
                panel?.refreshHeight(keyboardHeight)
            }
            if (showing != lastShowing) {
                lastShowing = showing
                panel?.onKeyboardShowing(showing)
                listener?.invoke(showing)
            }
        }
        content.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        return layoutListener
    }

    @JvmStatic
    fun showKeyboard(view: View?) {
        view ?: return
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, 0)
    }

    @JvmStatic
    fun hideKeyboard(view: View?) {
        view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
