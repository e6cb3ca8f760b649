package com.torvenix.pellanix.basecommons.weight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose pages can't be swiped while [setCanScrollHorizontal] is false; pages still
 * change in code.
 */
class NoHorizontalViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var canScrollHorizontal = false

    fun setCanScrollHorizontal(canScroll: Boolean) {
        canScrollHorizontal = canScroll
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        canScrollHorizontal && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean =
        canScrollHorizontal && super.onTouchEvent(ev)
}
