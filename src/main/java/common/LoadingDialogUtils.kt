package common

import android.app.Dialog
import android.content.Context
import app.floatmenu.LoadingDialog

/** The one waiting dialog shown while apps are added to the sandbox. */
object LoadingDialogUtils {

    lateinit var dialog: Dialog

    fun create(context: Context, text: String): Dialog {
        dialog = LoadingDialog(context, text)
        return dialog
    }

    fun dismiss() {
        if (::dialog.isInitialized && dialog.isShowing) dialog.dismiss()
    }
}
