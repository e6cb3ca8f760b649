/*
 * Draws a check box whose left compound drawable is shifted so the icon and text sit horizontally
 * centered as one group.
 */
package com.torvenix.pellanix.basecommons.weight

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatCheckBox

class CenterCheckBox : AppCompatCheckBox {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val compoundDrawable = compoundDrawables.firstOrNull()
        compoundDrawable?.let {
            //图标和文字整体水平居中
            val offset = (width - it.intrinsicWidth - paint.measureText(text.toString()) - paddingLeft - paddingRight).toInt() / 2
            it.setBounds(offset, 0, offset + it.intrinsicWidth, it.intrinsicHeight)
        }
    }
}
