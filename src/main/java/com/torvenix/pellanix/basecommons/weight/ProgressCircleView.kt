package com.torvenix.pellanix.basecommons.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring that fills clockwise from the top with the progress (0 to 100).
 */
class ProgressCircleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private var progress = 0
    private val stroke = 3 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
    }
    private val oval = RectF()

    fun setProgress(progress: Int) {
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    fun getProgress(): Int = progress

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = stroke / 2
        oval.set(half, half, width - half, height - half)
        paint.color = TRACK_COLOR
        canvas.drawArc(oval, 0f, 360f, false, paint)
        paint.color = PROGRESS_COLOR
        canvas.drawArc(oval, -90f, progress * 3.6f, false, paint)
    }

    companion object {
        private const val TRACK_COLOR = 0x33FFFFFF
        private val PROGRESS_COLOR = Color.WHITE
    }
}
