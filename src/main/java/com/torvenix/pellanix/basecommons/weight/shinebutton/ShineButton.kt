package com.torvenix.pellanix.basecommons.weight.shinebutton

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The like star of the comment lists: an image that plays a short "shine" pulse when a like is
 * given. [bindActivity]/[init] attach it to the screen it plays in.
 */
class ShineButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private var activity: Activity? = null
    private var checked = false

    fun bindActivity(activity: Activity) {
        this.activity = activity
    }

    fun init(activity: Activity) = bindActivity(activity)

    fun isChecked(): Boolean = checked

    fun setChecked(checked: Boolean) {
        this.checked = checked
        isSelected = checked
    }

    /** Grows the star and lets it settle back; marks it checked. */
    fun playAnimation() {
        setChecked(true)
        animate().cancel()
        scaleX = 1f
        scaleY = 1f
        animate().scaleX(1.4f).scaleY(1.4f).setDuration(SHINE_DURATION / 2).withEndAction {
            animate().scaleX(1f).scaleY(1f).setDuration(SHINE_DURATION / 2).start()
        }.start()
    }

    fun playShineAnimation() = playAnimation()

    fun playShineAnim() = playAnimation()

    fun startShineAnim() = playAnimation()

    companion object {
        private const val SHINE_DURATION = 300L
    }
}
