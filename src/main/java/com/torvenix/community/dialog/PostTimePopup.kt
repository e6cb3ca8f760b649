/*
 * Offers a choice between two time orderings, recovery time and post time, as a popup attached to
 * another view. The option matching `flag` is drawn in the main colour and the other in a grey.
 * Tapping either option sends its constant to `timeSelect` and then closes the popup.
 */
package com.torvenix.community.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.community.R
import com.lxj.xpopup.core.AttachPopupView

@SuppressLint("ViewConstructor")
class PostTimePopup(context: Context, val flag: Int, private val timeSelect: (Int) -> Unit) :
    AttachPopupView(context) {

    /**
     * `timeSelect` receives these values, and `flag` is compared against them.
     */
    companion object {
        const val RECOVERY_TIME = 0
        const val POST_TIME = 1
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_post_time
    }

    override fun onCreate() {
        val tvRecovery = findViewById<AppCompatTextView>(R.id.tv_recovery_time)
        val tvPost = findViewById<AppCompatTextView>(R.id.tv_post_time)
        // Only 0 highlights the recovery option. Any other flag, for example 5, highlights the
        // post option.
        if (flag == RECOVERY_TIME) {
            tvRecovery.setTextColor(ContextCompat.getColor(context, R.color.main_color))
            tvPost.setTextColor(ContextCompat.getColor(context, R.color.color_323232))
        } else {
            tvPost.setTextColor(ContextCompat.getColor(context, R.color.main_color))
            tvRecovery.setTextColor(ContextCompat.getColor(context, R.color.color_323232))
        }

        // The callback runs before `dismiss`, so the caller gets the choice while the popup is
        // still closing.
        tvRecovery.setThrottledClickListener {
            timeSelect(RECOVERY_TIME)
            dismiss()
        }

        tvPost.setThrottledClickListener {
            timeSelect(POST_TIME)
            dismiss()
        }
    }

}
