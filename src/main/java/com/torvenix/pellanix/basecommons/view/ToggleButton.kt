package com.torvenix.pellanix.basecommons.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * An on/off switch drawn as a rounded track with a knob. A tap toggles it (unless the screen sets
 * its own click listener); every change of state goes to the [setOnToggleChanged] listener, the
 * set-without-notify calls [setToggleOn]/[setToggleOff] excepted.
 */
class ToggleButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    fun interface OnToggleChanged {
        fun onToggle(on: Boolean)
    }

    var checked = false
        private set

    private var listener: OnToggleChanged? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    init {
        setOnClickListener { toggle() }
    }

    fun setOnToggleChanged(listener: OnToggleChanged?) {
        this.listener = listener
    }

    fun toggle() {
        if (checked) toggleOff() else toggleOn()
    }

    fun toggleOn() {
        setToggleOn()
        listener?.onToggle(true)
    }

    fun toggleOff() {
        setToggleOff()
        listener?.onToggle(false)
    }

    fun setToggleOn() {
        checked = true
        invalidate()
    }

    fun setToggleOff() {
        checked = false
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        setMeasuredDimension(
            resolveSize((44 * density).toInt(), widthMeasureSpec),
            resolveSize((24 * density).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = height.toFloat()
        val w = width.toFloat()
        paint.color = if (checked) ON_COLOR else OFF_COLOR
        rect.set(0f, 0f, w, h)
        canvas.drawRoundRect(rect, h / 2, h / 2, paint)
        paint.color = Color.WHITE
        val radius = h / 2 - h / 12
        val cx = if (checked) w - h / 2 else h / 2
        canvas.drawCircle(cx, h / 2, radius, paint)
    }

    companion object {
        private const val ON_COLOR = -0xb74201
        private const val OFF_COLOR = -0x202021
    }
}
