package app.dialog2

import android.content.Context
import android.view.View
import com.torvenix.pellanix.basecommons.R

/**
 * A yes/no prompt on a [MessageDialog]: the confirm button runs [onConfirm], cancel only closes.
 */
class ConfirmDialog(private val context: Context?, private val onConfirm: () -> Unit) {

    fun show() {
        val context = context ?: return
        DialogFactory.createConfirmDialog(
            context,
            context.getString(R.string.warm_prompt),
            context.getString(R.string.confirm_delete_content)
        ) { _, position ->
            if (position == 3) onConfirm()
        }.show()
    }

    /** The two-button confirm dialog's listener: the left (cancel) and right (confirm) button. */
    interface OnConfirmListener {
        fun onLeftButtonClick(v: View?)
        fun onRightButtonClick(v: View?)
    }
}
