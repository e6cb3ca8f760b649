package com.torvenix.pellanix.basecommons.weight.sticky

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid spacing. Either [dividerSize] px lines of [color] between the cells, or (the spacing form)
 * [spacing] px gaps between the [spanCount] columns, the items of view type [skipViewType] (full-
 * width headers) left without gaps; [includeEdge] adds the gap at the outer edges too.
 */
class GridItemDecoration private constructor(
    private val dividerSize: Int,
    private val color: Int,
    private val skipViewType: Int,
    private val spanCount: Int,
    private val spacing: Float,
    private val includeEdge: Boolean,
    private val lines: Boolean
) : RecyclerView.ItemDecoration() {

    constructor(dividerSize: Int, color: Int) : this(dividerSize, color, -1, 0, 0f, false, true)

    constructor(skipViewType: Int, spanCount: Int, spacing: Float, includeEdge: Boolean) :
            this(0, 0, skipViewType, spanCount, spacing, includeEdge, false)

    private val paint = Paint().apply { color = this@GridItemDecoration.color }

    private fun spans(parent: RecyclerView): Int =
        (parent.layoutManager as? GridLayoutManager)?.spanCount ?: spanCount.coerceAtLeast(1)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (lines) {
            outRect.set(0, 0, dividerSize, dividerSize)
            return
        }
        val adapter = parent.adapter ?: return
        if (adapter.getItemViewType(position) == skipViewType) return
        val lp = view.layoutParams as? GridLayoutManager.LayoutParams
        val column = lp?.spanIndex ?: (position % spans(parent))
        val count = spans(parent)
        val gap = spacing.toInt()
        if (includeEdge) {
            outRect.left = gap - column * gap / count
            outRect.right = (column + 1) * gap / count
            val row = (parent.layoutManager as? GridLayoutManager)?.spanSizeLookup
                ?.getSpanGroupIndex(position, count) ?: (position / count)
            if (row == 0) outRect.top = gap
            outRect.bottom = gap
        } else {
            outRect.left = column * gap / count
            outRect.right = gap - (column + 1) * gap / count
            outRect.bottom = gap
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (!lines) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val left = child.left.toFloat()
            val right = (child.right + dividerSize).toFloat()
            val top = child.top.toFloat()
            val bottom = (child.bottom + dividerSize).toFloat()
            c.drawRect(left, child.bottom.toFloat(), right, bottom, paint)
            c.drawRect(child.right.toFloat(), top, right, bottom, paint)
        }
    }
}
