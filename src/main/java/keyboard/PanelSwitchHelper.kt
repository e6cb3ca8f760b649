package keyboard

import android.view.View
import com.torvenix.community.widget.kpswitch.widget.IPanelConflictLayout
import zp.KeyboardHelper

/**
 * 面板与软键盘的切换：点触发按钮时，键盘在就收起键盘、显示面板，面板在就收起面板、弹出键盘。
 */
object PanelSwitchHelper {

    /**
     * listener 收到被点的按钮，以及这次是否切到了面板
     */
    @JvmStatic
    fun attach(
        panel: IPanelConflictLayout,
        trigger: View?,
        secondTrigger: View?,
        focusView: View?,
        listener: ((View, Boolean) -> Unit)?
    ) {
        val onClick = View.OnClickListener { view ->
            val toPanel = panel.isKeyboardShowing || !panel.isVisible
            if (toPanel) {
                KeyboardHelper.hideKeyboard(focusView)
                // setVisibility clears the hidden mark; handleShow shows it even while the keyboard is still closing
                (panel as? View)?.visibility = View.VISIBLE
                panel.handleShow()
                focusView?.clearFocus()
            } else {
                panel.handleHide()
                KeyboardHelper.showKeyboard(focusView)
            }
            listener?.invoke(view, toPanel)
        }
        trigger?.setOnClickListener(onClick)
        secondTrigger?.setOnClickListener(onClick)
    }
}
