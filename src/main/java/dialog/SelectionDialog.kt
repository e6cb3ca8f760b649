package dialog

import android.content.Context
import app.dialog2.MessageDialog
import com.torvenix.pellanix.basecommons.R

/**
 * The permission prompt of the appointment list: confirm runs [onConfirm], cancel runs [onCancel].
 */
class SelectionDialog(
    private val context: Context?,
    resume: Boolean,
    private val cancelable: Boolean,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit
) {

    fun show() {
        val context = context ?: return
        val dialog = MessageDialog.createWithCancelable(context, MessageDialog.TYPE_3, cancelable)
            .setTitleText(context.getString(R.string.permission_requirements))
            .setContentText(context.getString(R.string.game_open_service_permissions_tips))
        dialog.setViewClickListener { _, position ->
            when (position) {
                3 -> onConfirm()
                2 -> onCancel()
            }
        }
        dialog.show()
    }
}
