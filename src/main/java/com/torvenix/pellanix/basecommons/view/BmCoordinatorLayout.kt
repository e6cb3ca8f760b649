/*
 * A CoordinatorLayout subclass that resolves the theme's preferred list item height in pixels on
 * first request and caches it. Generic motion events still go to CoordinatorLayout's handling.
 */
package com.torvenix.pellanix.basecommons.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

class BmCoordinatorLayout : CoordinatorLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Cached pixel height, where 0f means not yet resolved; a theme value that resolves to zero is
     * looked up again on every call.
     */
    private var listItemHeight = 0f

    override fun onGenericMotionEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_SCROLL -> {
            }
        }
        return super.onGenericMotionEvent(event)
    }

    /**
     * Reads android:listPreferredItemHeight from the given context's theme on the first call only;
     * later calls return the cached value whatever context is passed.
     */
    fun getListItemHeight(context: Context): Float {
        if (listItemHeight == 0f) {
            val outValue = TypedValue()
            // Passing true resolves attribute references to their final value; throws
            // IllegalStateException instead of caching zero when the theme lacks the attribute.
            if (!context.theme.resolveAttribute(android.R.attr.listPreferredItemHeight, outValue, true)) {
                throw IllegalStateException("Expected theme to define listPreferredItemHeight.")
            }

            // Applies the unit with the display metrics, e.g. 64dp at density 2.0 gives 128f.
            listItemHeight =  outValue.getDimension(context.resources.displayMetrics)

        }

        return listItemHeight
    }

    protected fun shouldInterceptChildMotion(coordinatorLayout: CoordinatorLayout, child: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_SCROLL -> {
                val vScroll = motionEvent.getAxisValue(MotionEvent.AXIS_VSCROLL)
            }
        }
        return false
    }

}
