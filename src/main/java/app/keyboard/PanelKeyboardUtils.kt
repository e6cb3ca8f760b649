package app.keyboard

import android.view.View
import app.callback.Resource

/**
 * 收起表情等面板与软键盘
 */
object PanelKeyboardUtils {
    @JvmStatic
    fun hidePanelAndKeyboard(panelLayout: View?) = Resource.hidePanelAndKeyboard(panelLayout)
}
