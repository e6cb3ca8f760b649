/*
 * Turns HTML text into styled text, optionally after filling a format string.
 */
package ui.text

import android.text.Spanned
import app.util3.TextFormatter
import java.util.Arrays

object SpannedFormatter {
    @JvmStatic
    fun formatSpanned(
        args: Array<Any?>, count: Int,
        format: String, message: String, formatter: TextFormatter
    ): Spanned? {
        // Only the first count args fill the format; a count beyond args.size pads with null.
        return formatter.fromHtml(String.format(format, *Arrays.copyOf(args, count)))
    }

    /** The HTML text as styled text. */
    @JvmStatic
    fun toSpanned(text: String?): Spanned? = TextFormatter.fromHtml(text)
}
