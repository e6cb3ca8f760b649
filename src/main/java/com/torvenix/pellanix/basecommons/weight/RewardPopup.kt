/*
 * A bottom popup that asks for a reward amount and a message, then hands both strings to the
 * rewardHttp callback. onCreate looks up the views from the layout, then setupViews sets the hints
 * by type, shows a level notice when a stored growthLevel exists and wires both buttons. Confirm
 * passes on only amounts that parse as an integer above zero and does not dismiss the popup
 * itself.
 */
package com.torvenix.pellanix.basecommons.weight

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.lxj.xpopup.core.BottomPopupView
import app.common.MmkvStore
import app.common.ToastUtils

@SuppressLint("ViewConstructor")
class RewardPopup(
    context: Context,
    private val type: Int,
    private val nickName: String = "",
    private val maxAmount: Int,
    private val rewardHttp: (value: String, text: String) -> Unit,
) : BottomPopupView(context) {

    private var cancelButton: AppCompatTextView? = null
    private var confirmButton: AppCompatTextView? = null
    private var inputNumber: AppCompatEditText? = null
    private var inputText: AppCompatEditText? = null
    private var hintThree: AppCompatTextView? = null
    /**
     * type is compared against these; any other value leaves the message hint as the layout sets
     * it.
     */
    val TYPE_UP = 1
    val TYPE_POST = 2
    val TYPE_REPLY = 3

    override fun getImplLayoutId(): Int {
        return R.layout.popup_reward_input_number
    }

    override fun onCreate() {
        cancelButton = findViewById(R.id.cancel)
        confirmButton = findViewById(R.id.confirm)
        inputNumber = findViewById(R.id.input_number)
        inputText = findViewById(R.id.input_text)
        hintThree = findViewById(R.id.hint_three)
        // Must come after the lookups, since setupViews uses every view found here.
        setupViews()
    }

    private fun setupViews() {
        inputNumber?.hint = "1-$maxAmount"
        if (type == TYPE_UP) {
            inputText?.hint = "给UP主的打赏留言（最多15字）"
        } else if (type == TYPE_POST) {
            inputText?.hint = "给帖子的打赏留言（最多15字）"
        } else if (type == TYPE_REPLY) {
            inputText?.hint = "给评论的打赏留言（最多15字）"
        }
        val userLevel = MmkvStore.instance.getString("growthLevel")
        if (!TextUtils.isEmpty(userLevel)) {
            hintThree?.text = "*用户等级需≥LV${userLevel}才可打赏 "
            hintThree?.visibility = View.VISIBLE
        }

        cancelButton?.setThrottledClickListener {
            dismiss()
        }

        confirmButton?.setThrottledClickListener {
            // If the field is null, this yields the string "null", which then fails to parse.
            val editNumberValue = inputNumber?.text.toString()
            try {
                // Empty, non-numeric or out-of-range Int text throws here and reaches the catch
                // with the same toast.
                if (editNumberValue.toInt() <= 0) {
                    ToastUtils.show("打赏金额不能少于0")
                    return@setThrottledClickListener
                }
            } catch (_: Exception) {
                ToastUtils.show("打赏金额不能少于0")
                return@setThrottledClickListener
            }
            val editTextValue = inputText?.text.toString()
            // The amount goes out as the entered text, not the parsed number, so "007" is passed
            // as "007".
            rewardHttp.invoke(editNumberValue, editTextValue)
        }
    }
}
