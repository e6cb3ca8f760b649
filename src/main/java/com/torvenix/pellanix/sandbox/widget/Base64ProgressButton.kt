package com.torvenix.pellanix.sandbox.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * 加速器（64 位变速组件）下载按钮：进度条上显示状态文字
 * status：-1 未下载，2 下载中，4 已暂停，5 下载完成，其它为等待/继续
 */
class Base64ProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
        max = 100
        progress = 0
    }
    private val textView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
    }

    var status: Int = -1
        private set
    var progress: Int = 0
        private set

    init {
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        updateStatus(-1, 0)
    }

    fun updateStatus(status: Int, progress: Int) {
        this.status = status
        this.progress = progress.coerceIn(0, 100)
        when (status) {
            -1 -> {
                progressBar.progress = 100
                textView.text = "立即下载"
            }
            2 -> {
                progressBar.progress = this.progress
                textView.text = "${this.progress}%"
            }
            4 -> {
                progressBar.progress = this.progress
                textView.text = "继续"
            }
            5 -> {
                progressBar.progress = 100
                textView.text = "下载完成"
            }
            else -> {
                progressBar.progress = this.progress
                textView.text = "等待中"
            }
        }
    }

    fun getText(): CharSequence = textView.text
}
