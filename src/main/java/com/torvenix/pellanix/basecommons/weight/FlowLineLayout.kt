package com.torvenix.pellanix.basecommons.weight

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Lays its children out left to right, wrapping into new lines (tags). At most [maxLines] lines
 * are shown (the children that don't fit are hidden) unless [setNoMaxLines] lifts the limit.
 */
open class FlowLineLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    var maxLines = 1
    private var noMaxLines = false

    /** Horizontal and vertical gap between children, in px. */
    var spacing = (6 * resources.displayMetrics.density).toInt()

    fun setNoMaxLines(noMaxLines: Boolean) {
        this.noMaxLines = noMaxLines
        requestLayout()
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams): LayoutParams = MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams

    private inline fun placeChildren(maxWidth: Int, place: (child: View, x: Int, y: Int, visible: Boolean) -> Unit): Int {
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        var line = 1
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val w = child.measuredWidth
            if (x > paddingLeft && x + w > maxWidth - paddingRight) {
                line++
                x = paddingLeft
                y += lineHeight + spacing
                lineHeight = 0
            }
            val visible = noMaxLines || line <= maxLines
            place(child, x, y, visible)
            if (visible) lineHeight = maxOf(lineHeight, child.measuredHeight)
            x += w + spacing
        }
        return y + lineHeight + paddingBottom
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec)
        measureChildren(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), heightMeasureSpec)
        var height = paddingTop + paddingBottom
        var visibleLineBottom = height
        height = placeChildren(maxWidth) { child, _, y, visible ->
            if (visible) visibleLineBottom = maxOf(visibleLineBottom, y + child.measuredHeight + paddingBottom)
        }
        setMeasuredDimension(maxWidth, resolveSize(minOf(height, visibleLineBottom), heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        placeChildren(r - l) { child, x, y, visible ->
            if (visible) {
                child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            } else {
                child.layout(0, 0, 0, 0)
            }
        }
    }
}
