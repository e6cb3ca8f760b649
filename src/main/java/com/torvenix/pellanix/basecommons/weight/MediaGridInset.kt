/*
 * Gives items of a RecyclerView grid equal horizontal gaps and a vertical gap, taking the column
 * from adapter position modulo spanCount. With includeEdge the outer edges get the spacing too;
 * otherwise only the gaps between items do.
 */
package com.torvenix.pellanix.basecommons.weight

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class MediaGridInset(private val spanCount:Int, private val spacing: Int, private val verticalSpacing: Int, private val includeEdge:Boolean):RecyclerView.ItemDecoration(){

    /** The same spacing between rows as between columns. */
    constructor(spanCount: Int, spacing: Int, includeEdge: Boolean) : this(spanCount, spacing, spacing, includeEdge)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount

        if (includeEdge) {
            // With spanCount 3 and spacing 30, columns get left/right 30/10, 20/20 and 10/30, so
            // each edge and gap is 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) outRect.top = verticalSpacing
            outRect.bottom = verticalSpacing
        } else {
            outRect.left = column * spacing / spanCount
            // With spanCount 3 and spacing 30, columns get 0/20, 10/10 and 20/0, so each inner gap
            // is 30 and the edges are 0.
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) outRect.top = verticalSpacing
        }
    }
}
