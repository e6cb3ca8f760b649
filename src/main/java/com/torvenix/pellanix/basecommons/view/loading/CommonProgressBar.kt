package com.torvenix.pellanix.basecommons.view.loading

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * The app's loading spinner: [start]/[startLoading] show it spinning, [stopLoading]/[hide] hide it.
 */
class CommonProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val progressBar = ProgressBar(context).apply { isIndeterminate = true }

    init {
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun start() = show()

    fun startLoading() = show()

    fun stopLoading() = hide()

    fun show() {
        visibility = VISIBLE
        progressBar.visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }
}
