package com.torvenix.pellanix.basecommons.view

import android.content.Context
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text with clickable parts (links, @names) that still lets a tap elsewhere reach the row it
 * sits in: only touches on a clickable span are consumed.
 */
class MyTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        return SingletonLinkMovementMethod.spanAt(this, event) != null
    }

    /**
     * Opens clickable spans without the scrolling and selection that LinkMovementMethod adds.
     */
    class SingletonLinkMovementMethod private constructor() : LinkMovementMethod() {

        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            val action = event.actionMasked
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) return false
            val span = spanAt(widget, event)
            if (span == null) {
                Selection.removeSelection(buffer)
                return false
            }
            if (action == MotionEvent.ACTION_UP) span.onClick(widget)
            return true
        }

        companion object {
            private val instance = SingletonLinkMovementMethod()

            @JvmStatic
            fun getInstance(): SingletonLinkMovementMethod = instance

            fun spanAt(widget: TextView, event: MotionEvent): ClickableSpan? {
                val text = widget.text as? Spannable ?: return null
                val layout = widget.layout ?: return null
                val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
                val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
                val line = layout.getLineForVertical(y)
                if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) return null
                var offset = layout.getOffsetForHorizontal(line, x.toFloat())
                if (offset > layout.getLineStart(line) && layout.getPrimaryHorizontal(offset) > x) offset--
                return text.getSpans(offset, offset, ClickableSpan::class.java)
                    .firstOrNull { text.getSpanEnd(it) > offset }
            }
        }
    }
}
