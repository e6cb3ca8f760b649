/*
 * Draws solid-colour divider strips around RecyclerView items, letting subclasses pick per adapter
 * position which of the four sides get one. For every item, getItemOffsets and onDraw both ask
 * getDrawSides for the same position. getItemOffsets then reserves a gap of dividerWidth pixels on
 * each chosen side, and onDraw paints a rectangle into that gap. The width and the paint are set
 * once at construction and shared by every draw call.
 */
package com.torvenix.pellanix.appcenter.ui.view.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

abstract class CommonDividerItemDecoration(context: Context, lineWidthDp: Float, @ColorInt colorRGB: Int) : RecyclerView.ItemDecoration() {
    /**
     * Divider thickness in pixels, converted from dp and truncated toward zero; for example, 1dp
     * at density 2.75 gives 2.75, which becomes 2px.
     */
    val dividerWidth: Int

    /**
     * A single fill paint in the given colour, reused for every strip.
     */
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    constructor(context: Context, lineWidthDp: Int, @ColorInt colorRGB: Int) : this(context, lineWidthDp.toFloat(), colorRGB)
     init {
        dividerWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, lineWidthDp,
            context.resources.displayMetrics
        ).toInt()
        paint.color = colorRGB
        paint.style = Paint.Style.FILL
    }
    // Which sides of the item get a divider, in the order left, top, right, bottom
    abstract fun getDrawSides(position: Int): BooleanArray
    /**
     * The strip sits just outside the item's left margin and runs dividerWidth past the top and
     * bottom margins, so it also covers the corners where a top or bottom divider meets it.
     */
    fun drawLeftDivider(view: View, canvas: Canvas, parent: RecyclerView) {
        val params = view.layoutParams as RecyclerView.LayoutParams
        val top = view.top - params.topMargin - dividerWidth
        val bottom = view.bottom + params.bottomMargin + dividerWidth
        val right = view.left - params.leftMargin
        canvas.drawRect((right - dividerWidth).toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint!!)
    }

    /**
     * The top, right and bottom variants follow the same pattern: each strip lies just outside the
     * margin on its side and is stretched by dividerWidth at both ends.
     */
    fun drawTopDivider(view: View, canvas: Canvas, parent: RecyclerView) {
        val params = view.layoutParams as RecyclerView.LayoutParams
        val left = view.left - params.leftMargin - dividerWidth
        val right = view.right + params.rightMargin + dividerWidth
        val bottom = view.top - params.topMargin
        canvas.drawRect(left.toFloat(), (bottom - dividerWidth).toFloat(), right.toFloat(), bottom.toFloat(), paint!!)
    }

    fun drawRightDivider(view: View, canvas: Canvas, parent: RecyclerView) {
        val params = view.layoutParams as RecyclerView.LayoutParams
        val top = view.top - params.topMargin - dividerWidth
        val bottom = view.bottom + params.bottomMargin + dividerWidth
        val left = view.right + params.rightMargin
        canvas.drawRect(left.toFloat(), top.toFloat(), (left + dividerWidth).toFloat(), bottom.toFloat(), paint!!)
    }

    fun drawBottomDivider(view: View, canvas: Canvas, parent: RecyclerView) {
        val params = view.layoutParams as RecyclerView.LayoutParams
        val left = view.left - params.leftMargin - dividerWidth
        val right = view.right + params.rightMargin + dividerWidth
        val top = view.bottom + params.bottomMargin
        canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + dividerWidth).toFloat(), paint!!)
    }

    /**
     * The reserved gaps must match the sides onDraw paints, because a strip drawn with no gap
     * would lie under the neighbouring item.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as RecyclerView.LayoutParams
        val position = params.viewLayoutPosition
        val drawSides = getDrawSides(position)
        // Kotlin's indexed set on Rect calls outRect.set(left, top, right, bottom); for example,
        // sides [true, true, false, false] with a 2px width give (2, 2, 0, 0).
        outRect[(if (drawSides[0]) dividerWidth else 0), (if (drawSides[1]) dividerWidth else 0), (if (drawSides[2]) dividerWidth else 0)] =
            if (drawSides[3]) dividerWidth else 0
    }

    /**
     * onDraw runs before the children are drawn, so the strips lie beneath the items, and only
     * children currently attached to the parent are visited.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            val params = view.layoutParams as RecyclerView.LayoutParams
            val position = params.viewLayoutPosition
            val drawSides = getDrawSides(position)

            if (drawSides[0]) drawLeftDivider(view, canvas, parent)
            if (drawSides[1]) drawTopDivider(view, canvas, parent)
            if (drawSides[2]) drawRightDivider(view, canvas, parent)
            if (drawSides[3]) drawBottomDivider(view, canvas, parent)
        }
    }
}
