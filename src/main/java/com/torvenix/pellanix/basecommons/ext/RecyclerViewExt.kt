package com.torvenix.pellanix.basecommons.ext

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// RecyclerView set-up helpers under the names the screens call them by.

/** A vertical (or [orientation]) list. */
fun RecyclerView.linearLayout(orientation: Int = RecyclerView.VERTICAL, reverseLayout: Boolean = false) {
    layoutManager = LinearLayoutManager(context, orientation, reverseLayout)
}

fun RecyclerView.setLinearLayout(orientation: Int = RecyclerView.VERTICAL, reverseLayout: Boolean = false) =
    linearLayout(orientation, reverseLayout)

fun RecyclerView.setLinearLayoutManager(orientation: Int = RecyclerView.VERTICAL, reverseLayout: Boolean = false) =
    linearLayout(orientation, reverseLayout)

fun RecyclerView.setupLayoutManager(orientation: Int = RecyclerView.VERTICAL, reverseLayout: Boolean = false) =
    linearLayout(orientation, reverseLayout)

fun RecyclerView.setLayoutManager(orientation: Int = RecyclerView.VERTICAL, reverseLayout: Boolean = false) =
    linearLayout(orientation, reverseLayout)

/** A vertical grid of [spanCount] columns. */
fun RecyclerView.gridLayout(spanCount: Int, reverseLayout: Boolean = false) {
    layoutManager = GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, reverseLayout)
}

fun RecyclerView.setGridLayout(spanCount: Int, reverseLayout: Boolean = false) = gridLayout(spanCount, reverseLayout)

fun RecyclerView.setGridLayoutManager(spanCount: Int, reverseLayout: Boolean = false) = gridLayout(spanCount, reverseLayout)

fun RecyclerView.initGrid(spanCount: Int, reverseLayout: Boolean = false) = gridLayout(spanCount, reverseLayout)

fun setupLayout(recyclerView: RecyclerView, spanCount: Int, reverseLayout: Boolean) =
    recyclerView.gridLayout(spanCount, reverseLayout)

/** A grid of [spanCount] columns, or a plain list for one column. */
fun RecyclerView.setRecyclerLayout(spanCount: Int = 1) {
    if (spanCount > 1) gridLayout(spanCount) else linearLayout()
}

/**
 * A [size] px gap of [color] after each item along the list; [showLast] false leaves the last
 * item without one.
 */
fun RecyclerView.addDivider(color: Int, size: Int, showLast: Boolean = true) {
    addItemDecoration(ColorDividerDecoration(color, size, showLast))
}

fun RecyclerView.setItemDivider(color: Int, size: Int, showLast: Boolean = true) = addDivider(color, size, showLast)

/**
 * Spreads items of [itemSize] px evenly across the width: equal gaps before, between and after.
 */
fun RecyclerView.spaceEvenly(itemSize: Int) {
    // Spread across the width, a linear list is a row.
    (layoutManager as? LinearLayoutManager)?.orientation = RecyclerView.HORIZONTAL
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val count = state.itemCount
            val position = parent.getChildAdapterPosition(view)
            if (count <= 0 || position == RecyclerView.NO_POSITION) return
            val width = parent.width - parent.paddingLeft - parent.paddingRight
            val gap = ((width - itemSize * count) / (count + 1)).coerceAtLeast(0)
            // Each item takes the gap before it; the last one also takes the gap after it.
            outRect.left = gap
            outRect.right = if (position == count - 1) gap else 0
        }
    })
}

/**
 * Reports scrolling: [isShow] while moving back toward the top, [isHide] while moving down; when
 * the list comes to rest, [isShowShow] away from the top and [isShowHide] at the top.
 */
fun RecyclerView.scrollUp(
    isHide: () -> Unit,
    isShow: () -> Unit,
    isShowShow: () -> Unit,
    isShowHide: () -> Unit
) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy > 0) isHide() else if (dy < 0) isShow()
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (recyclerView.canScrollVertically(-1)) isShowShow() else isShowHide()
            }
        }
    })
}

private class ColorDividerDecoration(color: Int, private val size: Int, private val showLast: Boolean) :
    RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    private fun vertical(parent: RecyclerView): Boolean =
        (parent.layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL

    private fun hasDivider(parent: RecyclerView, view: View, count: Int): Boolean {
        val position = parent.getChildAdapterPosition(view)
        return position != RecyclerView.NO_POSITION && (showLast || position < count - 1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!hasDivider(parent, view, state.itemCount)) return
        if (vertical(parent)) outRect.bottom = size else outRect.right = size
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val vertical = vertical(parent)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent, child, state.itemCount)) continue
            if (vertical) {
                c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(),
                    (child.bottom + size).toFloat(), paint)
            } else {
                c.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + size).toFloat(),
                    child.bottom.toFloat(), paint)
            }
        }
    }
}
