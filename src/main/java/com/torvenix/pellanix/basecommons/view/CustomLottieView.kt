/*
 * A Lottie view whose text layer keyed "2" shows a download count. A positive count sets that text
 * and starts playback if it is stopped. Zero or less jumps to frame 0 and posts a cancel that runs
 * later on the calling thread's looper.
 */
package com.torvenix.pellanix.basecommons.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.TextDelegate

class CustomLottieView : LottieAnimationView {
    private val logTag = CustomLottieView::class.java.simpleName
    private val textDelegate = TextDelegate(this)
    /**
     * Latest count passed in, which the posted cancel rereads.
     */
    private var lastDownloadCount = 0
    constructor(context: Context?) : this(context, null) {}
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setDownloadCount(downloadCount: Int) {
        lastDownloadCount = downloadCount
        if (downloadCount > 0) {
            textDelegate.setText("2", downloadCount.toString())
            if (!isAnimating) {
                playAnimation()
            }
        } else {
            // The cancel is skipped if a positive count arrived before it ran, so playback
            // continues; when the calling thread has no Looper, nothing is posted.
            Looper.myLooper()?.let { Handler(it).post { if (lastDownloadCount <= 0) cancelAnimation() } }
            frame = 0
        }
    }

    init {
        setTextDelegate(textDelegate)
        // Blanks the "2" text so no count shows before the first setDownloadCount call.
        textDelegate.setText("2", "")
    }
}
