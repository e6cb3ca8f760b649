/*
 * Adapts a lambda to a dialog click listener, passing only the dialog and ignoring which button
 * was pressed.
 */
package useragreement

import android.content.DialogInterface

class AgreementDialogClickListener(
    private val clickAction: (DialogInterface) -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        clickAction(dialog)
    }
}
