package com.torvenix.pellanix.basecommons.weight.sticky

import android.graphics.Canvas
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decoration.StickyHeaderListener

/**
 * Keeps the list item of view type [headerViewType] that last scrolled past the top shown in
 * [container]. The listener hears the header's offset while one is shown
 * (onPositionChanged, 0 or negative while the next header pushes it up) and onCompleted when none
 * is above the top.
 */
class StickyItemDecoration(
    private val container: StickyHeadContainer?,
    private val headerViewType: Int
) : RecyclerView.ItemDecoration() {

    var stickyListener: StickyHeaderListener? = null

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val adapter = parent.adapter ?: return
        val first = when (val lm = parent.layoutManager) {
            is LinearLayoutManager -> lm.findFirstVisibleItemPosition()
            else -> if (parent.childCount > 0) parent.getChildAdapterPosition(parent.getChildAt(0)) else RecyclerView.NO_POSITION
        }
        if (first == RecyclerView.NO_POSITION) return
        var header = first
        while (header >= 0 && adapter.getItemViewType(header) != headerViewType) header--
        if (header < 0) {
            stickyListener?.onCompleted()
            return
        }
        container?.onDataChange(header)
        val height = container?.height ?: 0
        var offset = 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position > first && position != RecyclerView.NO_POSITION &&
                adapter.getItemViewType(position) == headerViewType
            ) {
                if (child.top in 1 until height) offset = child.top - height
                break
            }
        }
        stickyListener?.onPositionChanged(offset)
    }
}
