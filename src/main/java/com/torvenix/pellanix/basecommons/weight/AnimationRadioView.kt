package com.torvenix.pellanix.basecommons.weight

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.util.Log
import android.widget.Checkable
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView

/**
 * A bottom-tab item: an icon over a title, checked when its tab is the current one (the icon
 * gives a short bounce when it becomes checked; selector drawables follow the checked state). The
 * icon may be a Lottie animation from the assets ([setAnimation]), played when it is set.
 */
class AnimationRadioView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), Checkable {

    val iconView = LottieAnimationView(context).apply {
        // A missing or broken animation file leaves the icon as it is instead of failing.
        setFailureListener { Log.w("AnimationRadioView", "tab animation not loaded", it) }
    }
    val titleView = TextView(context)
    private var checked = false

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(iconView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setText(text: CharSequence?) {
        titleView.text = text
    }

    fun setIcon(resId: Int) {
        iconView.setImageResource(resId)
    }

    /** Shows the Lottie animation [assetName] (a file in the assets) as the icon and plays it. */
    fun setAnimation(assetName: String) {
        iconView.setAnimation(assetName)
        iconView.playAnimation()
    }

    override fun setChecked(checked: Boolean) {
        if (this.checked == checked) return
        this.checked = checked
        isSelected = checked
        iconView.isSelected = checked
        titleView.isSelected = checked
        if (checked) {
            iconView.scaleX = 0.8f
            iconView.scaleY = 0.8f
            iconView.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
        }
    }

    override fun isChecked(): Boolean = checked

    override fun toggle() {
        setChecked(!checked)
    }
}
