/*
 * Draws an ImageSpan's drawable centred between the font's ascent and descent rather than on the
 * baseline. It does this by translating a saved canvas, drawing, then restoring it.
 */
package app.ranking

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * 自定义ImageSpan,可以调整图标的位置.
 */
class CenteredImageSpan(drawable: Drawable?) : ImageSpan(drawable!!) {
    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val drawable: Drawable = drawable
        val fontMetricsInt = paint.fontMetricsInt
        canvas.save()
        // 让图标在文字的上下范围内垂直居中
        val transY = ((fontMetricsInt.descent + y + y + fontMetricsInt.ascent) / 2
                - (drawable.bounds.bottom) / 2)
        // Example: with y=100, ascent=-30, descent=8 and bounds.bottom=40, transY = (8+200-30)/2 -
        // 40/2 = 89 - 20 = 69.
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
