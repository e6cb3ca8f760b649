package com.torvenix.community.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.animation.doOnEnd

/**
 * 点赞等操作后在按钮上方飘起的小图标：上移并淡出后自动消失
 */
class ActionTipPopup(val context: Context?) {

    private var iconRes = 0

    fun setIcon(resId: Int) {
        iconRes = resId
    }

    fun show(anchor: View) {
        showAt(anchor)
    }

    /**
     * 显示在 anchor 的正上方
     */
    fun showAt(anchor: View) {
        val ctx = context ?: anchor.context
        if (anchor.windowToken == null) return
        val icon = ImageView(ctx)
        if (iconRes != 0) {
            icon.setImageResource(iconRes)
        }
        val popup = PopupWindow(icon, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.isTouchable = false
        icon.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val xOff = (anchor.width - icon.measuredWidth) / 2
        val yOff = -(anchor.height + icon.measuredHeight)
        popup.showAsDropDown(anchor, xOff, yOff)

        val rise = ObjectAnimator.ofFloat(icon, "translationY", 0f, -icon.measuredHeight.toFloat())
        val fade = ObjectAnimator.ofFloat(icon, "alpha", 1f, 0f)
        AnimatorSet().apply {
            playTogether(rise, fade)
            duration = 800
            doOnEnd {
                if (popup.isShowing) {
                    popup.dismiss()
                }
            }
            start()
        }
    }
}
