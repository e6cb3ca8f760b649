package app.common

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * 给文本中【】括起的部分着色后显示：TextStyler(view, text).setTextColor(R.color.x).apply()
 */
class TextStyler(private val textView: TextView?, private val text: String) {

    private var colorRes: Int = 0

    fun setTextColor(colorRes: Int): TextStyler {
        this.colorRes = colorRes
        return this
    }

    fun apply() {
        val view = textView ?: return
        val builder = SpannableStringBuilder(text)
        if (colorRes != 0) {
            val color = ContextCompat.getColor(view.context, colorRes)
            var start = text.indexOf('【')
            while (start >= 0) {
                val end = text.indexOf('】', start)
                if (end < 0) break
                builder.setSpan(ForegroundColorSpan(color), start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = text.indexOf('【', end)
            }
        }
        view.text = builder
    }
}
