/*
 * Shows a confirm dialog whose message is the usage-protocol string with the app name formatted
 * in. Two ranges at fixed offsets are tinted and turned into ProtocolSpan links, and the given
 * action runs only when the dialog reports click code 3.
 */
package app.common

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import app.span.ProtocolSpan
import com.torvenix.pellanix.basecommons.R

object UserProtocolHelper {
    fun showProtocolDialog(context: Context, action: () -> Unit) {
        val appName = context.getString(R.string.app_name)
        val protocolString = context.getString(R.string.user_usage_protocol)
        val formattedString = protocolString.format(appName)
        val spannable = SpannableStringBuilder(formattedString)
        val colorSpan1 = ForegroundColorSpan(Color.parseColor("#0089FF"))
        // Separate span objects are needed because setting the same span object again on one
        // Spannable moves it instead of adding a second range.
        val colorSpan2 = ForegroundColorSpan(Color.parseColor("#0089FF"))
        val protocolSpan1 = ProtocolSpan(0, context)
        val protocolSpan2 = ProtocolSpan(1, context)
        // position of the first linked title within the prompt text
        val startIndex = 22
        // Offsets grow with the app name length. With a 4-character name, the first range is 22 to
        // 32 and the second is 33 to 39, ends exclusive. A text shorter than an end makes setSpan
        // throw.
        spannable.setSpan(colorSpan1, startIndex, startIndex + appName.length + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(colorSpan2, startIndex + appName.length + 7, startIndex + appName.length + 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(protocolSpan1, startIndex, startIndex + appName.length + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(protocolSpan2, startIndex + appName.length + 7, startIndex + appName.length + 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        val dialog = DialogFactory.createConfirmDialog(
            context, 
            context.getString(R.string.warm_prompt), 
            spannable, 
            context.getString(R.string.pickerview_cancel), 
            context.getString(R.string.read_and_agree) ,
            
            object : MessageDialog.ConfirmDialogListener {
                override fun onViewClick(messageDialog: MessageDialog?, i: Int) {
                    //user agreement
                    if (i == 3) {
                        action()
                    }
                }
            }
        )
        dialog.show()
    }
}
