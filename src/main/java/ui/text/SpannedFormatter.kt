package ui.text

import android.text.Spanned
import app.util3.TextFormatter
import java.util.Arrays

fun formatSpanned(
    args: Array<Any>, count: Int,
    format: String, message: String, formatter: TextFormatter
): Spanned {
    // Only the first count arguments reach the format string.
    return formatter.toSpanned(String.format(format, *Arrays.copyOf(args, count)))
}
