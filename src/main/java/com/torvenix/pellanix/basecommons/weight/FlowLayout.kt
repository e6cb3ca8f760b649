/*
 * Places children left to right in rows, starting a new row when the next child plus its margins
 * would pass the width inside the padding. Only the first three children are considered, and at
 * most two rows are shown. onMeasure sizes the view to those rows. onLayout then regroups the
 * children into rows from their measured sizes and positions them, with margins counting toward
 * row width and height.
 */
package com.torvenix.pellanix.basecommons.weight

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class FlowLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle) {

    /**
     * Cleared and refilled on each onLayout; rowHeights[i] holds the tallest child plus vertical
     * margins in rows[i].
     */
    private val rowHeights = mutableListOf<Int>()
    private val rows = mutableListOf<MutableList<View>>()
    /**
     * Children inflated from XML get MarginLayoutParams, which the casts in onMeasure and onLayout
     * rely on.
     */
    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        rows.clear()
        rowHeights.clear()
        val width = width
        var rowWidth = 0
        var rowHeight = 0
        var rowViews = mutableListOf<View>()
        val childCount = childCount
        //最多处理3个子 view
        val count = if (childCount > 3) {
            3
        } else {
            childCount
        }
        for (i in 0 until count) {
            val child = getChildAt(i)
            val layoutParams = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            // Example: with an inner width of 300 and children 120, 150 and 100 wide including
            // margins, 120 and 270 fit in the first row. Adding the third gives 370, which exceeds
            // 300, so it starts the second row.
            if (rowWidth + childWidth + layoutParams.leftMargin + layoutParams.rightMargin > width - paddingLeft - paddingRight
            ) {
                rowHeights.add(rowHeight)
                rows.add(rowViews)
                rowViews = mutableListOf()
                rowWidth = 0
                rowHeight =
                    childHeight + layoutParams.topMargin + layoutParams.bottomMargin
            }
            rowWidth += childWidth + layoutParams.leftMargin + layoutParams.rightMargin
            rowHeight = Math.max(
                rowHeight,
                childHeight + layoutParams.topMargin + layoutParams.bottomMargin
            )
            rowViews.add(child)
        }
        // Closes the last open row, which the loop never adds on its own.
        rowHeights.add(rowHeight)
        rows.add(rowViews)
        //摆放子布局
        var topPos = paddingTop
        var leftPos = paddingLeft
        for (rowIndex in rows.indices) {
            // Rows from index 2 on are not laid out.
            if (rowIndex > 1) {//最多展示2行
                return
            }
            rowViews = rows[rowIndex]
            rowHeight = rowHeights[rowIndex]
            for (i in rowViews.indices) {
                val child = rowViews[i]
                // GONE children stay in their row list but are skipped here and take no horizontal
                // space.
                if (child.visibility == GONE) {
                    continue
                }
                val layoutParams = child.layoutParams as MarginLayoutParams
                val lc = leftPos + layoutParams.leftMargin
                val tc = topPos + layoutParams.topMargin
                val rc = lc + child.measuredWidth
                val bc = tc + child.measuredHeight
                child.layout(lc, tc, rc, bc)
                leftPos += layoutParams.leftMargin + child.measuredWidth + layoutParams.rightMargin
            }
            leftPos = paddingLeft
            topPos += rowHeight
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //最大宽高
        var maxWidth = 0
        var maxHeight: Int
        //每一行最高高度
        var rowWidth = 0
        var rowHeight = 0
        var recordHeight = 0
        //便利子 view 相关
        var childWidth: Int
        var childHeight: Int
        var lineNumberIndex = 0
        val widthMeasure = MeasureSpec.getSize(widthMeasureSpec)
        //最多处理3个子 view
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val childCount = childCount
        val count: Int = if (childCount > 3) {
            3
        } else {
            childCount
        }
        val heightMeasure = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        for (i in 0 until count) {
            val child = getChildAt(i)
            // measureChild accounts for this view's padding but not for the child's margins.
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            //获取子 view 的布局参数  测量子 view 的高度和宽度
            val layoutParams = child.layoutParams as MarginLayoutParams
            childHeight = child.measuredHeight + layoutParams.topMargin + layoutParams.bottomMargin
            childWidth = child.measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin
            // Wrapping here uses the width from the spec, while onLayout uses the view's actual
            // width.
            if (rowWidth + childWidth > widthMeasure - paddingLeft - paddingRight) { //需要换行
                // Counts wraps. Only the first wrap starts a new row; after a second wrap the
                // child is left out of both totals, so the measured height covers at most two
                // rows, matching onLayout's limit.
                lineNumberIndex++
                if (lineNumberIndex <= 1) {
                    //对比目前行宽和最大行宽
                    maxWidth = Math.max(maxWidth, rowWidth)
                    //叠加当前行成总高度
                    recordHeight += rowHeight
                    //一个新的行开始计算
                    rowWidth = childWidth
                    rowHeight = childHeight
                }
            } else { //不需要换行
                //最大高度显示
                rowHeight = Math.max(rowHeight, childHeight)
                //进行宽度累加
                rowWidth += childWidth
            }
            // The last row is never closed by a wrap, so its width and height are added here.
            if (i == count - 1) {
                maxWidth = Math.max(rowWidth, maxWidth)
                recordHeight += rowHeight
            }
        }
        maxHeight = recordHeight
        //测量的宽高需要 + padding
        if (widthMode != MeasureSpec.EXACTLY) {
            // Padding is added only when the size is not fixed. In EXACTLY mode the spec size is
            // used as is, whatever the content needs.
            maxWidth += paddingLeft + paddingRight
        } else {
            maxWidth = widthMeasure
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            maxHeight += paddingTop + paddingBottom
        } else {
            maxHeight = heightMeasure
        }
        setMeasuredDimension(maxWidth, maxHeight)
    }
}
