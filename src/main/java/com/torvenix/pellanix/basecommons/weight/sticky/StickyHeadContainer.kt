package com.torvenix.pellanix.basecommons.weight.sticky

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Holds the header view that stays on top of a list ([StickyItemDecoration] drives it): it is told
 * which list position it stands for, and is pushed up by the next header scrolling in.
 */
class StickyHeadContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun interface DataCallback {
        fun onDataChange(dataPosition: Int)
    }

    private var dataCallback: DataCallback? = null
    private var dataPosition = -1

    fun setDataCallback(callback: DataCallback?) {
        dataCallback = callback
    }

    /** The header now stands for [position]; the callback fills it when that changes. */
    fun onDataChange(position: Int) {
        if (position != dataPosition) {
            dataPosition = position
            dataCallback?.onDataChange(position)
        }
    }

    /** Moves the header content by [offset] px (negative: pushed up). */
    fun scrollChild(offset: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).translationY = offset.toFloat()
        }
    }

    fun reset() {
        dataPosition = -1
        scrollChild(0)
    }
}
