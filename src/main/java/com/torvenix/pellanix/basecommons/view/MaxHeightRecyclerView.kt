/*
 * A RecyclerView that caps its measured height at an optional maxHeight attribute by replacing the
 * parent's height spec with an AT_MOST spec of that size.
 */
package com.torvenix.pellanix.basecommons.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.torvenix.pellanix.basecommons.R

class MaxHeightRecyclerView : RecyclerView{

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }

    /**
     * Zero or less means no cap; the one-argument constructor never reads attributes, so it stays
     * 0.
     */
    private var maxHeight = 0

    private fun initAttributes(context: Context, attributeSet: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MaxHeightRecyclerView)
        // match_parent and wrap_content are returned as negative values and so disable the cap.
        maxHeight = typedArray.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, maxHeight)
        typedArray.recycle()

    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        var maxHeightSpec: Int? = null
        if(maxHeight > 0){
            // The cap replaces the incoming spec entirely: maxHeight 300 under an EXACTLY 500 spec
            // gives AT_MOST 300, and under AT_MOST 200 the list may grow to 300.
            maxHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthSpec, maxHeightSpec ?: heightSpec)
    }

}
