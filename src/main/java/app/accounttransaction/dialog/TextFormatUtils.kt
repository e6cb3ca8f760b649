/*
 * Formats pattern with the first index entries of array, then sets the result as the TextView's
 * text.
 */
package app.accounttransaction.dialog

import android.widget.TextView

object TextFormatUtils {

    fun formatAndSetText(array: Array<Any>, index: Int, pattern: String, formatString: String, textView: TextView) {
        val formattedText = String.format(pattern, *array.copyOf(index))
        textView.text = formattedText
    }
}
