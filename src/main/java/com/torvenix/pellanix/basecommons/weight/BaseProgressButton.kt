/*
 * A simpler progress button with three looks: an install label at full progress by default, a
 * percentage while downloading, and a continue label for any other status. Every constructor calls
 * init, which looks up the inflated text and progress views once and ends by applying the default
 * look.
 */
package com.torvenix.pellanix.basecommons.weight

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.torvenix.pellanix.basecommons.R

class BaseProgressButton : FrameLayout {
    private var button: TextView? = null
    private var progressBar: ProgressBar? = null
    private var context: Context? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    fun init(context: Context) {
        View.inflate(context, R.layout.view_base_progress_button, this)
        button = findViewById(R.id.id_btn_progressButton_button)
        progressBar = findViewById(R.id.id_pb_progressButton_progressBar)
        this.context = context
        // A fresh button therefore shows "立即安装" with the bar at 100.
        updateStatus(-1, 0)
    }

    fun applyStyle(text: String, progress: Int, textColor: Int) {
        setTextColor(textColor)
        setText(text)
        setProgress(progress)
    }

    /**
     * Every status code other than -1 and 2 shows "继续", and the background is reset to
     * bm_button_blue_white on each call.
     */
    fun updateStatus(appStatus: Int, progress: Int) {
        when (appStatus) {
            -1 -> {  // 默认
                applyStyle("立即安装", 100, Color.parseColor("#ffffff"))
            }
            2 -> {   // 下载中
                applyStyle("$progress%", progress, Color.parseColor("#ffffff"))
            }
            else -> {
                applyStyle("继续", progress, Color.parseColor("#ffffff"))
            }
        }
        setBackgroundResource(R.drawable.bm_button_blue_white)
    }

    /**
     * Uses the same mapping as updateStatus, except that downloading prefixes the name, so name
     * "Map" at 30 gives "Map 30%".
     */
    fun updateStatusWithName(appStatus: Int, progress: Int, name: String) {
        when (appStatus) {
            -1 -> {   // 默认
                applyStyle("立即安装", 100, Color.parseColor("#ffffff"))
            }
            2 -> {    // 下载中
                applyStyle("$name $progress%", progress, Color.parseColor("#ffffff"))
            }
            else -> {
                applyStyle("继续", progress, Color.parseColor("#ffffff"))
            }
        }
        setBackgroundResource(R.drawable.bm_button_blue_white)
    }

    /**
     * A null listener is ignored, so any listener already attached stays in place.
     */
    fun setOnButtonListener(onButtonListener: OnClickListener?) {
        if (onButtonListener != null) {
            button?.setOnClickListener(onButtonListener)
        }
    }

    fun setProgress(progress: Int) {
        progressBar?.progress = progress
    }

    fun setText(text: CharSequence?) {
        button?.text = text
    }

    fun setTextColor(color: Int) {
        button?.setTextColor(color)
    }

    fun setTextSize(sp: Int) {
        button?.textSize = sp.toFloat()
    }
}
