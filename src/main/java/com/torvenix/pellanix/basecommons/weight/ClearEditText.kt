/*
 * An edit text that shows a clear icon at its right end while it has focus and holds text, and
 * empties itself when that icon is tapped. The constructor takes the right compound drawable, or a
 * default, as the icon, hides it, and registers the view as its own focus listener and text
 * watcher. Focus and text changes decide visibility by writing the right drawable slot through
 * setClearIconVisible, and onTouchEvent reads that same slot to decide whether a tap should clear.
 * Callers can also attach a text callback and start a horizontal shake.
 */
package com.torvenix.pellanix.basecommons.weight

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.utils.intToPx

/**
 * 带清除功能的EditText
 */
class ClearEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                              defStyleAttr: Int = android.R.attr.editTextStyle) :
        AppCompatEditText(context, attrs, defStyleAttr), View.OnFocusChangeListener, TextWatcher {

    //按钮
    private var clearIcon: Drawable? = null
    // 控件是否有焦点
    private var focused = false

    /**
     * Called from afterTextChanged with the edited text and set through setOnTextChanged; null
     * means no callback.
     */
    private var textChangedListener: ((CharSequence) -> Unit)? = null

    init {
        //获取右侧图片，没有则使用默认的清除图片
        clearIcon = compoundDrawables[2] ?: ContextCompat.getDrawable(context, R.drawable.cha)
        // setCompoundDrawables draws a drawable within its own bounds, so they are set to its
        // intrinsic size here and again after each reload.
        clearIcon?.setBounds(0, 0, clearIcon?.intrinsicWidth ?: 0, clearIcon?.intrinsicHeight ?: 0)

        //默认设置隐藏图标
        setClearIconVisible(false)
        //设置焦点改变监听器
        onFocusChangeListener = this

        //添加文本改变监听器
        addTextChangedListener(this)

        //清除按钮与文本的间隔
        compoundDrawablePadding = 12.intToPx()
    }

    /**
     * 设置晃动动画
     */
    fun shake() {
        animation = createShakeAnimation(5)
    }

    override fun afterTextChanged(text: Editable) {
      textChangedListener?.invoke(text)
    }

    /**
     * @param counts 1秒钟晃动次数
     */
    fun createShakeAnimation(counts: Int): Animation {
        val translateAnimation = TranslateAnimation(0F, 10F, 0F, 0F)
        // CycleInterpolator maps time to a sine of counts cycles between -1 and 1, so with counts
        // 5 the view swings between -10 and +10 px five times over the second.
        translateAnimation.interpolator = CycleInterpolator(counts.toFloat())
        translateAnimation.duration = 1000
        return translateAnimation
    }

    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        this.focused = hasFocus
        if (hasFocus) {
            // Regaining focus shows the icon only when the field already holds text.
            setClearIconVisible(text!!.isNotEmpty())
        } else {
            setClearIconVisible(false)
        }
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, after: Int) {
        if (focused) {
            // While focused, each change reloads the default drawable, which replaces any custom
            // right drawable picked up in init.
            clearIcon = ContextCompat.getDrawable(context, R.drawable.cha)
            clearIcon?.setBounds(0, 0, clearIcon?.intrinsicWidth ?: 0, clearIcon?.intrinsicHeight ?: 0) //重新设置图片
            setClearIconVisible(text.isNotEmpty())
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        when (event.action) {
            MotionEvent.ACTION_UP -> {
                // totalPaddingRight includes the right drawable and compoundDrawablePadding, so
                // the hit zone covers the icon and its gap: width 300, paddingRight 10, icon 24,
                // gap 12 gives x between 254 and 290.
                val rightIconStart = width - totalPaddingRight
                val rightIconEnd = width - paddingRight
                // Testing the right slot means a tap clears only while the icon is shown.
                if (compoundDrawables[2] != null && event.x > rightIconStart &&
                        event.x < rightIconEnd) {
                    this.setText("")
                }
            }
        }

        // The event still goes to super so normal cursor and focus handling happen.
        return super.onTouchEvent(event)
    }

    /**
     * 设置清除按钮是否显示的具体实现方法
     * @param visible
     */
    fun setClearIconVisible(visible: Boolean) {
        val right = if (visible) {
            clearIcon
        } else {
            null
        }
        // The left, top and bottom drawables are passed back unchanged.
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1],
                right, compoundDrawables[3])
    }

    fun setOnTextChanged(textChanged: ((CharSequence) -> Unit)?) {
        textChangedListener = textChanged
    }
}
