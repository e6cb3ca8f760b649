package com.torvenix.pellanix.basecommons.weight.captcha

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.SeekBar

/**
 * The slider check: the user drags the slider all the way to the right. Letting go at the end
 * passes ([CaptchaListener.onAccess] with the drag time); letting go earlier fails and the slider
 * goes back, and after [maxFailedCount] failures onMaxFailed is called.
 */
class Captcha @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface CaptchaListener {
        fun onAccess(time: Long): String?
        fun onFailed(failCount: Int): String?
        fun onMaxFailed(): String?
    }

    var maxFailedCount = 3
    private var failCount = 0
    private var startTime = 0L
    private var listener: CaptchaListener? = null
    private val seekBar = SeekBar(context)

    init {
        orientation = VERTICAL
        seekBar.max = 100
        addView(seekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(bar: SeekBar) {
                startTime = System.currentTimeMillis()
            }

            override fun onStopTrackingTouch(bar: SeekBar) {
                if (bar.progress >= bar.max) {
                    seekBar.isEnabled = false
                    listener?.onAccess(System.currentTimeMillis() - startTime)
                } else {
                    failCount++
                    bar.progress = 0
                    listener?.onFailed(failCount)
                    if (failCount >= maxFailedCount) listener?.onMaxFailed()
                }
            }
        })
    }

    fun setCaptchaListener(listener: CaptchaListener?) {
        this.listener = listener
    }

    /** Back to the start; [clearFailed] also forgets the failures. */
    fun reset(clearFailed: Boolean) {
        seekBar.progress = 0
        seekBar.isEnabled = true
        if (clearFailed) failCount = 0
    }
}
