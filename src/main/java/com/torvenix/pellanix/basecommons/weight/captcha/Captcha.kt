package com.torvenix.pellanix.basecommons.weight.captcha

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * A slider check: a background picture with a gap, a piece at the gap's height, and a bar that
 * slides the piece across. When the bar is let go, the listener hears how far (in px of the
 * picture) the piece was slid.
 */
class Captcha @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun interface OnSlideListener {
        fun onSlideReleased(offsetX: Int)
    }

    private val picture = FrameLayout(context)
    private val background = ImageView(context)
    private val piece = ImageView(context)
    private val seekBar = SeekBar(context)

    var onSlideListener: OnSlideListener? = null

    /** The width of the picture as the server drew it, in its own px. */
    private var imageWidth = 0

    /** The load now running for each picture view, if any. */
    private val targets = HashMap<ImageView, CustomTarget<Drawable>>()

    init {
        orientation = VERTICAL
        background.scaleType = ImageView.ScaleType.FIT_XY
        picture.addView(background, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        picture.addView(piece, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
        addView(picture, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        seekBar.max = 1000
        addView(seekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                val travel = (picture.width - piece.width).coerceAtLeast(0)
                piece.translationX = travel * progress / 1000f
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}

            override fun onStopTrackingTouch(bar: SeekBar) {
                onSlideListener?.onSlideReleased(offset())
            }
        })
    }

    /**
     * Shows a new check: the background and piece pictures (URLs or data), the piece's height in
     * picture px, and the picture's size in its own px.
     */
    fun setCaptcha(backgroundImage: String?, sliderImage: String?, y: Int, width: Int, height: Int) {
        imageWidth = width
        reset()
        val scale = if (width > 0 && picture.width > 0) picture.width.toFloat() / width else 1f
        piece.translationY = y * scale
        if (width > 0 && height > 0 && picture.width > 0) {
            picture.layoutParams = picture.layoutParams.apply { this.height = (height * scale).toInt() }
        }
        load(backgroundImage, background)
        load(sliderImage, piece)
    }

    /** Puts the piece back at the start. */
    fun reset() {
        seekBar.progress = 0
        piece.translationX = 0f
    }

    /** How far the piece was slid, in px of the picture as the server drew it. */
    fun offset(): Int {
        val travelView = (picture.width - piece.width).coerceAtLeast(1)
        val px = travelView * seekBar.progress / 1000f
        val scale = if (imageWidth > 0 && picture.width > 0) imageWidth.toFloat() / picture.width else 1f
        return (px * scale).toInt()
    }

    /** Sets the slide as a share (0..1000) of the way across; for a user's drag or a test's. */
    fun slideTo(progress: Int) {
        seekBar.progress = progress.coerceIn(0, 1000)
    }

    private fun load(source: String?, into: ImageView) {
        targets.remove(into)?.let { Glide.with(context).clear(it) }
        if (source.isNullOrEmpty()) {
            into.setImageDrawable(null)
            return
        }
        targets[into] = Glide.with(context).load(source).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                into.setImageDrawable(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                into.setImageDrawable(placeholder)
            }
        })
    }
}
