package app.dialog2

import android.view.View

/** The two-button confirm dialog's listener: the left (cancel) and right (confirm) button. */
object ConfirmDialog {
    interface OnConfirmListener {
        fun onLeftButtonClick(v: View?)
        fun onRightButtonClick(v: View?)
    }
}
