package com.torvenix.pellanix.appcenter.ui.view

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A frame that can draw its whole content in greys (the app's mourning mode): with [isGray] set,
 * it renders through a hardware layer whose paint removes the colour saturation.
 */
class GrayFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val grayPaint = Paint().apply {
        colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
    }

    var isGray: Boolean = false
        set(value) {
            field = value
            if (value) {
                setLayerType(View.LAYER_TYPE_HARDWARE, grayPaint)
            } else {
                setLayerType(View.LAYER_TYPE_NONE, null)
            }
        }
}
