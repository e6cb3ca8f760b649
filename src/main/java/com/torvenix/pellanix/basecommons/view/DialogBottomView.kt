/*
 * A LinearLayout that inflates a two-button bar with a divider into itself and exposes setters for
 * the buttons' text, color, typeface and visibility. Every constructor calls initViews, so the
 * button and divider fields are set before any setter can run. Setters use safe calls and do
 * nothing when a lookup found no view.
 */
package com.torvenix.pellanix.basecommons.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.torvenix.pellanix.basecommons.R

class DialogBottomView : LinearLayout {
    /**
     * Public and mutable, so callers may reassign these; setters act on whatever view is assigned
     * at the time.
     */
    var leftBtn: TextView? = null
    var rightBtn: TextView? = null
    var divider: View? = null


    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initViews(context)
    }

    /**
     * 初始化
     *
     * @param context
     */
    private fun initViews(context: Context) {
        // With this layout as root, the inflated children attach to it and the returned view is
        // this layout, so the lookups below search those children.
        val view =
            View.inflate(context, R.layout.view_dialog_bottom, this)
        leftBtn = view.findViewById(R.id.id_tv_view_dialogBottom_leftButton)
        rightBtn = view.findViewById(R.id.id_tv_view_dialogBottom_rightButton)
        divider = view.findViewById(R.id.divider)
    }

    /**
     * 设置左（下右）按钮文字
     *
     * @param leftButtonText
     */
    fun setLeftBtnText(leftButtonText: String?) {
        leftBtn?.text = leftButtonText
    }

    /**
     * 设置右（上左）按钮文字
     *
     * @param rightButtonText
     */
    fun setRightBtnText(rightButtonText: String?) {
        rightBtn?.text = rightButtonText
    }

    /**
     * 设置左（下右）按钮文字
     *
     * @param resInt
     */
    fun setLeftBtnText(@StringRes resInt: Int) {
        leftBtn?.setText(resInt)
    }

    /**
     * 设置右（上左）按钮文字
     *
     * @param resInt
     */
    fun setRightBtnText(@StringRes resInt: Int) {
        rightBtn?.setText(resInt)
    }

    /**
     * Expects a color resource id, not a color int, and resolves it through resources.getColor.
     */
    fun setRightBtnColor(@ColorRes ColorRes: Int) {
        rightBtn?.setTextColor(resources.getColor(ColorRes))
    }

    /**
     * Takes a Typeface style constant such as Typeface.BOLD and applies the default typeface in
     * that style; Typeface.NORMAL resets it.
     */
    fun setRightBtnBlod(TeXtThem: Int) {
        rightBtn?.typeface = Typeface.defaultFromStyle(TeXtThem)
    }

    fun hideDivider() {
        divider?.visibility = View.GONE
    }

    /**
     * 隐藏左（下右）或右（上左）按钮
     * HIDE_LEFT-隐藏左（下右）按钮，HIDE_RIGHT-隐藏右（上左）按钮，其他则都显示
     */
    fun applyButtonVisibility(result: Int) {
        // HIDE_LEFT hides only the left button and HIDE_RIGHT only the right, leaving the other's
        // visibility as it was; any other value, e.g. 0, shows both.
        when (result) {
            HIDE_LEFT -> leftBtn?.visibility = GONE
            HIDE_RIGHT -> rightBtn?.visibility = GONE
            else -> {
                leftBtn?.visibility = VISIBLE
                rightBtn?.visibility = VISIBLE
            }
        }
    }

    companion object {
        // 显示状态
        const val HIDE_LEFT = 1 // 隐藏左（下右）按钮
        const val HIDE_RIGHT = 2 // 隐藏右（上左）按钮
    }
}
