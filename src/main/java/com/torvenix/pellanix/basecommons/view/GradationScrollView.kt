package com.torvenix.pellanix.basecommons.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * A scroll view that reports every scroll (the screens fade their title bar in with it).
 */
class GradationScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : NestedScrollView(context, attrs) {

    fun interface ScrollViewListener {
        fun onScrollChanged(scrollView: GradationScrollView, x: Int, y: Int, oldX: Int, oldY: Int)
    }

    interface OnScrollViewListener {
        fun onScrolled(scrollView: GradationScrollView?, x: Int, y: Int, oldx: Int, oldy: Int)
    }

    private var scrollViewListener: ScrollViewListener? = null

    fun setScrollViewListener(listener: ScrollViewListener?) {
        scrollViewListener = listener
    }

    fun setScrollViewListener(listener: OnScrollViewListener?) {
        scrollViewListener = listener?.let { ScrollViewListener { view, x, y, oldX, oldY -> it.onScrolled(view, x, y, oldX, oldY) } }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollViewListener?.onScrollChanged(this, l, t, oldl, oldt)
    }
}
