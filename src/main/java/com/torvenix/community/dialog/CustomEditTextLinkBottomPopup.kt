/*
 * Bottom popup that collects a link name and URL and passes them, with an internal/external flag,
 * to the callback. onCreate connects the views. Taps on the title can flip the liker flag. A
 * TextWatcher on the link field turns the confirm button on and off. Confirm normalises the URL,
 * dismisses the popup and then calls back. updateTitle reads the current liker flag, so it is
 * called again after each flip.
 */
package com.torvenix.community.dialog

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.community.R
import com.lxj.xpopup.core.BottomPopupView

class CustomEditTextLinkBottomPopup(
    context: Context,
    isLiker: Boolean,
    private val callBack: (name: String, url: String, liker: Boolean) -> Unit,
) :
    BottomPopupView(context) {

    /**
     * Mutable copy of the constructor flag. Title taps can toggle it, and its value at confirm
     * time both reaches the callback and decides whether the URL gets a prefix.
     */
    private var liker = isLiker

    /**
     * Counts title taps for the whole life of the popup and is never reset.
     */
    var index = 0
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_post_link
    }

    override fun onCreate() {

        //关闭
        findViewById<View>(R.id.cancel).setThrottledClickListener {
            dismiss()
        }

        val title = findViewById<TextView>(R.id.title)


        updateTitle(title)

        //点击切换内外链
        title.setOnClickListener {
            // Only every sixth tap toggles: taps 6 and 12 flip the flag, while taps 1 to 5 and 7
            // to 11 do nothing.
            index++
            if (index % 6 == 0) {
                liker = !liker
                updateTitle(title)
            }
        }

        val confirm = findViewById<TextView>(R.id.confirm)
        // Confirm starts disabled and dimmed until the link field holds text.
        confirm.isEnabled = false
        confirm.alpha = 0.3f

        val link = findViewById<EditText>(R.id.input_link)
        val name = findViewById<EditText>(R.id.input_name)

        //确定
        confirm.setThrottledClickListener {

            val url = link.text.toString().trim().let {
                if (!liker && !it.startsWith("http")) {
                    "https://$it"
                } else {
                    it
                }
            }
            // Unlike the URL, the name is not trimmed.
            val nameStr = name.text.toString().let {
                if (TextUtils.isEmpty(it)) {
                    ""
                } else {
                    it
                }
            }
            // The popup is dismissed before the callback runs, and the callback receives the liker
            // value as it stands at confirm time.
            dismiss()
            callBack(nameStr, url, liker)
        }

        link.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {

                // Clearing the field dims and disables confirm again. Any non-empty text enables
                // it, and the alpha check skips repeated updates while the user types.
                if (s.isNullOrEmpty()) {
                    confirm.alpha = 0.3f
                    confirm.isEnabled = false
                } else {
                    if (confirm.alpha != 1f) {
                        confirm.isEnabled = true
                        confirm.alpha = 1f
                    }
                }

            }
        })

    }

    /**
     * Picks the title string from the current liker flag, so the title always shows which link
     * kind will be returned.
     */
    fun updateTitle(title: TextView) {
        if (liker) {
            title.text = context.getString(R.string.add_interior_skip)
        } else {
            title.text = context.getString(R.string.add_link)
        }
    }

}
