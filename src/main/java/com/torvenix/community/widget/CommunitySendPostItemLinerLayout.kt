/*
 * A LinearLayout that, while canTouch is false, fades itself to 0.2 alpha and stops all touch
 * events from reaching its children.
 */
package com.torvenix.community.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class CommunitySendPostItemLinerLayout : LinearLayout {
    // 是否可以点击,默认可以
    var canTouch = true
        set(value) {
            field = value
            alpha = if (value) {
                1.0F
            } else{
                0.2F
            }
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attr:AttributeSet):super(context,attr)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    /**
     * Returning false for a down event leaves the gesture unconsumed, so the rest of that gesture
     * is not sent to this layout.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // 根据不同的状态设置不同事件的返回值
        return if (canTouch) {
            // 如果控件当前可以点击，将事件传递给子类。
            super.dispatchTouchEvent(ev)
        } else {
            // 如果控件当前不可点击，不将事件传递给子类。
            false
        }
    }
}
