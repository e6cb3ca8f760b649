package app.common2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 弹出软键盘
 */
object KeyboardUtils {

    @JvmStatic
    fun showKeyboard(view: View?) {
        view ?: return
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun showSoftInput(view: View?) = showKeyboard(view)
}
