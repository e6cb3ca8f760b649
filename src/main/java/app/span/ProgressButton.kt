/*
 * Compound button made of a text label over a progress bar, inflated from
 * view_base_progress_button into this FrameLayout. Every constructor goes through init, which
 * finds both child views and shows the initial download state. applyState maps a numeric state and
 * percentage to a label, a bar value and white text through updateContent, and each setter writes
 * to one child view.
 */
package app.span

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.torvenix.pellanix.basecommons.R

class ProgressButton : FrameLayout {
    private var context: Context? = null
    private var textView: TextView? = null
    private var progressBar: ProgressBar? = null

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
        textView = findViewById(R.id.id_btn_progressButton_button)
        progressBar = findViewById(R.id.id_pb_progressButton_progressBar)
        this.context = context
        // State -1 gives the initial look: the download label with the bar full at 100.
        applyState(-1, 0)
    }

    fun updateContent(message: String, progress: Int, textColor: Int) {
        setTextColor(textColor)
        setText(message)
        setProgress(progress)
    }

    fun applyState(state: Int, progress: Int) {
        when (state) {
            // State 2 shows the percentage until it reaches 100, when the label switches to
            // installing; for example, progress 40 gives "40%".
            2 ->
                if (progress == 100) {
                    updateContent("安装中", progress, Color.parseColor("#ffffff"))
                } else {
                    updateContent("$progress%", progress, Color.parseColor("#ffffff"))
                }
            -1 ->
                updateContent("下载", 100, Color.parseColor("#ffffff"))
            // State 5 always shows installing; any state not listed, such as 3, falls to the
            // continue label with the given progress.
            5 ->
                updateContent("安装中", progress, Color.parseColor("#ffffff"))
            else ->
                updateContent("继续", progress, Color.parseColor("#ffffff"))
        }
        setBackgroundResource(R.drawable.bm_button_blue_white)
    }

    /**
     * A null listener is ignored, so this method cannot clear an existing click listener.
     */
    fun setOnButtonListener(listener: OnClickListener?) {
        if (listener != null && textView != null) {
            textView!!.setOnClickListener(listener)
        }
    }

    fun setProgress(progress: Int) {
        if (progressBar != null) {
            progressBar!!.progress = progress
        }
    }

    fun setText(s: CharSequence?) {
        if (textView != null) {
            textView!!.text = s
        }
    }

    fun setTextColor(color: Int) {
        textView?.setTextColor(color)
    }

    fun setTextSize(size: Int) {
        // TextView.textSize takes scaled pixels, so size is in sp.
        textView?.textSize = size.toFloat()
    }
}
