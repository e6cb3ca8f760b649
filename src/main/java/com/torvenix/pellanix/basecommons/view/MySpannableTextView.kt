/*
 * Shows long text cut to a set number of lines with a clickable 展开 suffix, and shows the full text
 * with a 收起 suffix when that suffix is tapped. setExpandableText measures the text with a
 * StaticLayout built from the view's own settings and finds where the cut line starts. It then
 * builds two SpannableStrings whose click spans hold each other, so each tap swaps the shown text
 * to the other one. The spans also clear the view's click listener during the tap and put it back
 * shortly after.
 */
package com.torvenix.pellanix.basecommons.view

import android.content.Context
import android.os.Build
import android.os.Handler
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView
import app.common.DimenUtils
import com.torvenix.pellanix.basecommons.R

class MySpannableTextView : AppCompatTextView {
    /**
     * This is a zero-based line index used as the cut point, so 2 keeps two lines visible.
     * setExpandableText resets it to 2 when it finishes, so setMaxLine affects only the next call.
     */
    private var maxLine = 2

    constructor(context: Context) : super(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    /**
     * Returns the character offset at which line [maxLine] starts, or -1 if the text fits.
     */
    fun findCutIndex(view: TextView, actualText: String?, viewWidth: Int, maxLine: Int): Int {
        // Both layouts measure the view's current text, which is why setExpandableText assigns the
        // text before calling this.
        val layout: StaticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            createBuilderLayout(view, viewWidth)
        } else {
            createLegacyLayout(view, viewWidth)
        }
        // Example: with maxLine 2 and a 5-line layout, 5 > 2 returns the offset where the third
        // line starts; a 2-line layout returns -1.
        return if (layout.lineCount > maxLine) {
            layout.getLineStart(maxLine)
        } else -1
    }

    fun setExpandableText(
        textString: String,
        maxFirstShowCharCount: Int,
        textView: MySpannableTextView?,
        clickListener: OnClickListener?
    ) {
        if (clickListener != null && textView != null) {
            textView.setOnClickListener(clickListener)
        }
        System.currentTimeMillis()
        if (textView == null) {
            return
        }
        var width = textView.width
        // A width of 0 means the view has not been laid out yet, so the text is measured against
        // 300dp converted to pixels instead.
        if (width == 0) {
            width = DimenUtils.dpToPx(context, 300f)
        }
        textView.text = textString
        val cutIndex = this.findCutIndex(textView, textString, width, maxLine)
        if (cutIndex < 0) {
            textView.text = textString
            return
        }
        // LinkMovementMethod routes taps on ClickableSpans to their onClick, so the 展开 and 收起
        // spans depend on it.
        textView.movementMethod = LinkMovementMethod.getInstance()
        var onePageText: String? = null
        if (textString.length > cutIndex) {
            // When the cut falls on a newline, the text is cut there; otherwise three more
            // characters are dropped to make room for the suffix. Example: cutIndex 40 keeps
            // characters 0–36, and appending '...展开' makes the text 42 characters long. A cut at
            // index 3 or lower returns with the full text already shown and no spans.
            onePageText = if (textString[cutIndex].toString() == "\n") {
                textString.substring(0, cutIndex)
            } else if (cutIndex > 3) {
                textString.substring(0, cutIndex - 3)
            } else {
                return
            }
        }
        if (onePageText == null) {
            return
        }
        val onePageStringLength = onePageText.length
        val text = "$onePageText...展开"
        val onePageSpannableString = SpannableString(text)
        // The expanded text is the full string plus two spaces and 收起, and the collapse span
        // covers only those four appended characters.
        val buffer = StringBuilder(textString)
        buffer.append("  ").append("收起")
        val multiPageSpannableString = SpannableString(buffer.toString())
        multiPageSpannableString.setSpan(
            CollapseSpan(textView, onePageSpannableString, clickListener),
            textString.length,
            buffer.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The expand span covers all of '...展开', including the dots. Because the two spans hold
        // each other's strings, taps toggle between them without rebuilding anything.
        onePageSpannableString.setSpan(
            ExpandSpan(textView, multiPageSpannableString, clickListener),
            onePageStringLength,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = onePageSpannableString
        maxLine = 2
    }

    fun setMaxLine(max: Int) {
        maxLine = max
    }

    class ExpandSpan(
        private val view: MySpannableTextView,
        private val string: SpannableString,
        private val listener: OnClickListener?
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            view.text = string
            // Clearing the listener keeps the tap that hit the span from also reaching the view's
            // own OnClickListener. The listener is restored 20 ms later on the current thread's
            // looper, and a null listener leaves the view with none.
            view.setOnClickListener(null)
            val handler = Handler()
            handler.postDelayed(Runnable { restoreClickListener(listener, view) }, 20.toLong())
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The span text is colored with main_color, and ClickableSpan's default underline is
            // turned off.
            ds.color = view.resources.getColor(R.color.main_color)
            ds.isAntiAlias = true
            ds.isUnderlineText = false
        }

        companion object {
            private fun restoreClickListener(
                listener: OnClickListener?,
                view: MySpannableTextView
            ) {
                if (listener != null) {
                    view.setOnClickListener(listener)
                }
            }
        }
    }

    class CollapseSpan(
        private val view: MySpannableTextView,
        private val string: SpannableString,
        private val listener: OnClickListener?
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            view.text = string
            view.setOnClickListener(null)
            val handler = Handler()
            handler.postDelayed(Runnable { restoreClickListener(listener, view) }, 20.toLong())
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = view.resources.getColor(R.color.main_color)
            ds.isAntiAlias = true
            ds.isUnderlineText = false
        }

        companion object {
            private fun restoreClickListener(
                listener: OnClickListener?,
                view: MySpannableTextView
            ) {
                if (listener != null) {
                    view.setOnClickListener(listener)
                }
            }
        }
    }

    companion object {
        /**
         * This layout is used below API 23. It copies the view's spacing, font padding and
         * ellipsize settings, with viewWidth serving as both the layout width and the ellipsized
         * width.
         */
        fun createLegacyLayout(view: TextView, viewWidth: Int): StaticLayout {
            return StaticLayout(
                view.text,
                0,
                view.text.length,
                view.paint,
                viewWidth,
                Layout.Alignment.ALIGN_NORMAL,
                view.lineSpacingMultiplier,
                view.lineSpacingExtra,
                view.includeFontPadding,
                view.ellipsize, viewWidth
            )
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        fun createBuilderLayout(view: TextView, viewWidth: Int): StaticLayout {
            val builder = StaticLayout.Builder.obtain(
                view.text, 0, view.text.length, view.paint, viewWidth
            )
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
                .setLineSpacing(view.lineSpacingExtra, view.lineSpacingMultiplier)
                .setIncludePad(view.includeFontPadding)
                .setBreakStrategy(view.breakStrategy)
                .setHyphenationFrequency(view.hyphenationFrequency)
                .setMaxLines(if (view.maxLines == -1) Int.MAX_VALUE else view.maxLines)
            // Justification mode is available only from API 26, and ellipsizing is copied only for
            // views without a key listener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) builder.setJustificationMode(view.justificationMode)
            if (view.ellipsize != null && view.keyListener == null) builder.setEllipsize(view.ellipsize)
                .setEllipsizedWidth(viewWidth)
            return builder.build()
        }
    }
}
