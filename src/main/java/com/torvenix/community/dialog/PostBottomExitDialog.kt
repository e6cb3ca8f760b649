/*
 * Bottom popup with three actions. Each one dismisses the popup and then reports a code to
 * onClickListener: 0 for save, 1 for exit and 2 for cancel.
 */
package com.torvenix.community.dialog

import android.content.Context
import android.view.View
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.community.R
import com.lxj.xpopup.core.BottomPopupView

class PostBottomExitDialog(context: Context, var onClickListener: (statusType: Int) -> Unit) :
    BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_post_exit

    override fun onCreate() {

        // Every handler dismisses first, so the callback runs after the popup has begun closing.
        findViewById<View>(R.id.save).setThrottledClickListener {
            dismiss()
            onClickListener(0)
        }
        findViewById<View>(R.id.exit).setThrottledClickListener {
            dismiss()
            onClickListener(1)
        }
        findViewById<View>(R.id.cancel).setThrottledClickListener {
            dismiss()
            onClickListener(2)
        }

    }


}
