/*
 * Builds a purchase dialog from one fixed layout. A numeric type given at construction decides
 * which of the input box, "no more" checkbox and left, cancel and confirm buttons stay shown. The
 * constructor inflates the layout, looks up the views and wires the button clicks, so setters can
 * be chained right after creation. Most setters return the dialog and leave the view unchanged
 * when the text is null. Each button reports its action constant to the single listener and then
 * dismisses the dialog, so callers read the trimmed input and checkbox state from inside that
 * callback.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.common.DimenUtils
import app.util3.TextFormatter
import com.torvenix.pellanix.basecommons.R

/**
 * 内容包含左中右三个按钮，也可以加边距；
 * 可以设置是否显示不再提醒；
 * 可设置代充，输入充值金额；
 * 可设置购买简介
 */
class BmBuyDialog constructor(
    context: Context,
    type: Int,
    cancelableTouchOutSide: Boolean
) :
    Dialog(context) {
    /**
     * Inflated once in init with no parent view, then handed to setContentView as the whole dialog
     * body.
     */
    private val rootView: View

    //titlt,content,purchaseIntroView
    private var titleView: AppCompatTextView? = null
    /**
     * Nullable view references filled by initViews; later uses go through safe calls, so a missing
     * view makes that setter do nothing.
     */
    private var contentView: AppCompatTextView? = null
    private var contentTwoView: AppCompatTextView? = null
    private var contentThreeView: AppCompatTextView? = null
    private var payPriceLayout: LinearLayoutCompat? = null
    private var purchaseIntroView: AppCompatTextView? = null
    private var inputEdit: AppCompatEditText? = null
    private var cancelView: AppCompatTextView? = null
    private var confirmView: AppCompatTextView? = null
    private var leftView: AppCompatTextView? = null
    private var clickLayout: RelativeLayout? = null
    private var noMoreCheckBox: AppCompatCheckBox? = null
    private var listener: OnButtonClickListener? = null
    private val canceledOnTouchOutside: Boolean
    /**
     * Read only by initViews during init; changing it later through setType stores the value but
     * does not re-run the visibility switch.
     */
    private var type: Int

    /**
     * requestWindowFeature has to run before setContentView, or Android throws. initViews must run
     * before setClickListeners, because the listeners attach to the views it looks up.
     */
    init {
        this.type = type
        canceledOnTouchOutside = cancelableTouchOutSide
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        rootView = View.inflate(context, R.layout.dialog_buy_template, null)
        setContentView(rootView)
        initViews()
        setClickListeners()
    }

    fun initViews() {
        titleView = findViewById(R.id.tv_title)
        contentView = findViewById(R.id.tv_content)
        contentTwoView = findViewById(R.id.tv_content_two)
        contentThreeView = findViewById(R.id.tv_content_three)
        payPriceLayout = findViewById(R.id.linear_pay_price)
        purchaseIntroView = findViewById(R.id.tv_purchase_introduction)
        inputEdit = findViewById(R.id.et_input)
        cancelView = findViewById(R.id.tv_cancel)
        confirmView = findViewById(R.id.tv_confirm)
        leftView = findViewById(R.id.tv_left)
        noMoreCheckBox = findViewById(R.id.cb_nomore)
        clickLayout = findViewById(R.id.rl_click)
        setCanceledOnTouchOutside(canceledOnTouchOutside)
        // Among the views this switch can hide, these stay visible: type 2 keeps left, cancel and
        // confirm. Type 3 keeps only confirm. Type 4 keeps the checkbox, cancel and confirm. Type
        // 5 hides all five. Type 6 keeps the input, cancel and confirm. Any other value keeps only
        // cancel and confirm.
        when (type) {
            2 -> {
                inputEdit?.setVisibility(View.GONE)
                noMoreCheckBox?.setVisibility(View.GONE)
            }
            3 -> {
                inputEdit?.setVisibility(View.GONE)
                noMoreCheckBox?.setVisibility(View.GONE)
                leftView?.setVisibility(View.GONE)
                cancelView?.setVisibility(View.GONE)
            }
            4 -> {
                inputEdit?.setVisibility(View.GONE)
                leftView?.setVisibility(View.GONE)
            }
            5 -> {
                inputEdit?.setVisibility(View.GONE)
                leftView?.setVisibility(View.GONE)
                noMoreCheckBox?.setVisibility(View.GONE)
                cancelView?.setVisibility(View.GONE)
                confirmView?.setVisibility(View.GONE)
            }
            6 -> {
                leftView?.setVisibility(View.GONE)
                noMoreCheckBox?.setVisibility(View.GONE)
            }
            else -> {
                inputEdit?.setVisibility(View.GONE)
                leftView?.setVisibility(View.GONE)
                noMoreCheckBox?.setVisibility(View.GONE)
            }
        }
    }

    /**
     * 设置按钮点击事件，点击后关闭对话框
     */
    fun setClickListeners() {
        // The listener runs before dismiss, so it can still read getInputText and isNoMoreChecked.
        // With no listener set, the click only dismisses the dialog.
        leftView?.setOnClickListener { v: View? ->
            if (listener != null) {
                listener!!.onClick(this@BmBuyDialog, ACTION_LEFT)
            }
            dismiss()
        }
        cancelView?.setOnClickListener { v: View? ->
            if (listener != null) {
                listener!!.onClick(this@BmBuyDialog, ACTION_CANCEL)
            }
            dismiss()
        }
        confirmView?.setOnClickListener { v: View? ->
            if (listener != null) {
                listener!!.onClick(this@BmBuyDialog, ACTION_CONFIRM)
            }
            dismiss()
        }
    }

    fun setListener(listener: OnButtonClickListener?) {
        this.listener = listener
    }

    /**
     * Same effect as setListener, but returns the dialog so it fits in a setter chain.
     */
    fun withListener(listener: OnButtonClickListener?): BmBuyDialog {
        this.listener = listener
        return this
    }

    /**
     * 设置购买简介
     */
    fun setPurchaseIntroduction(msg: CharSequence?): BmBuyDialog {
        // TextUtils.isEmpty is true for both null and "", and either hides the introduction. Other
        // text is parsed as HTML before display.
        if (TextUtils.isEmpty(msg)) {
            purchaseIntroView?.setVisibility(View.GONE)
        } else {
            purchaseIntroView?.setText(TextFormatter.fromHtml(msg.toString()))
            purchaseIntroView?.setVisibility(View.VISIBLE)
        }
        return this
    }

    /**
     * 设置点击区域的上边距(dp)
     */
    fun setClickMarginTop(clickMarginTop: Int) {
        // Expects clickLayout to sit inside a LinearLayout. The dp value is converted to pixels,
        // and the left, right and bottom margins are reset to zero.
        var params: LinearLayout.LayoutParams = clickLayout?.getLayoutParams() as LinearLayout.LayoutParams
        params.setMargins(0, DimenUtils.dpToPx(clickMarginTop), 0, 0)
        clickLayout?.setLayoutParams(params)
    }

    /**
     * 设置标题
     */
    fun setTitleText(titleRsd: Int): BmBuyDialog {
        titleView?.setText(titleRsd)
        return this
    }

    /**
     * 设置标题
     */
    fun setTitle(text: String?): BmBuyDialog {
        // A null title keeps whatever title the layout or an earlier call set.
        if (text == null) {
            return this
        }
        titleView?.setText(text)
        return this
    }

    fun getType(): Int {
        return type
    }

    fun setType(type: Int) {
        this.type = type
    }

    fun getListener(): OnButtonClickListener? {
        return listener
    }

    /**
     * 返回去掉首尾空白字符后的输入内容
     */
    fun getInputText(): String {
        val inText = inputEdit?.getText().toString()
        // Trims with two indices. iI moves forward past characters at or below ' '. Once a visible
        // character is found, eI moves back the same way. Example "  ab " (length 5): iI stops at
        // 2, eI goes from 4 to 3, giving substring(2, 4) = "ab". An all-blank or empty input ends
        // with iI = eI + 1 and returns "".
        var iI = 0
        var eI = inText.length - 1
        var isFoundEnd = false
        while (iI <= eI) {
            val spyChChar = inText[if (isFoundEnd) eI else iI]
            if (!isFoundEnd) {
                if (spyChChar > ' ') {
                    isFoundEnd = true
                } else {
                    iI++
                }
            } else {
                if (spyChChar > ' ') {
                    break
                }
                eI--
            }
        }
        return inText.substring(iI, eI + 1)
    }

    fun isNoMoreChecked(): Boolean {
        // Reports false when the layout has no checkbox.
        return noMoreCheckBox?.isChecked ?: false
    }

    /**
     * 设置右按钮名称
     */
    fun setCancelText(textRsd: Int): BmBuyDialog {
        // The cancel view is the right button in the layout; this overload takes a string resource
        // id.
        cancelView?.setText(textRsd)
        return this
    }

    /**
     * 设置右按钮名称
     */
    fun setCancelText(text: SpannableStringBuilder?): BmBuyDialog {
        if (text == null) {
            return this
        }
        cancelView?.setText(text)
        return this
    }

    /**
     * 设置右按钮名称
     */
    fun setCancelText(text: String?): BmBuyDialog {
        if (text == null) {
            return this
        }
        cancelView?.setText(text)
        return this
    }

    /**
     * 设置中按钮名称
     */
    fun setConfirmText(textRsd: Int): BmBuyDialog {
        confirmView?.setText(textRsd)
        return this
    }

    /**
     * 设置中按钮名称
     */
    fun setConfirmText(text: SpannableStringBuilder?): BmBuyDialog {
        if (text == null) {
            return this
        }
        confirmView?.setText(text)
        return this
    }

    /**
     * 设置中按钮名称
     */
    fun setConfirmText(text: String?): BmBuyDialog {
        if (text == null) {
            return this
        }
        confirmView?.setText(text)
        return this
    }

    /**
     * 设置content
     */
    fun setContentText(textRsd: Int): BmBuyDialog {
        contentView?.setText(textRsd)
        return this
    }

    /**
     * 设置content(支持链接点击)
     */
    fun setContentText(string: SpannableStringBuilder?): BmBuyDialog {
        // A spanned string is matched to this overload over the CharSequence one only when its
        // static type is SpannableStringBuilder. It enables link clicks, and the transparent
        // highlight stops a tapped link from flashing a colored background.
        if (string == null) {
            return this
        }
        contentView?.setText(string)
        contentView?.setHighlightColor(Color.TRANSPARENT)
        contentView?.setMovementMethod(LinkMovementMethod.getInstance())
        return this
    }

    /**
     * 设置content
     */
    fun setContentText(text: CharSequence?): BmBuyDialog {
        // Plain overload: spans passed here show but their links are not clickable, because no
        // movement method is set.
        if (text == null) {
            return this
        }
        contentView?.setText(text)
        return this
    }

    /**
     * pay price
     */
    fun setPayPriceText(text: CharSequence?): BmBuyDialog {
        // Null leaves the price row as it is. Text reveals the price row, and no method here hides
        // it again.
        if (text == null) {
            return this
        }
        contentThreeView?.setText(text!!)
        payPriceLayout?.setVisibility(View.VISIBLE)
        return this
    }

    /**
     * 设置content2
     */
    fun setContentTwoText(textRsd: CharSequence?): BmBuyDialog {
        // The parameter takes text directly, not a resource id, despite its name.
        if (textRsd == null) {
            return this
        }
        contentTwoView?.setText(textRsd)
        return this
    }

    /**
     * 设置充值金额
     */
    fun setInputText(text: String?): BmBuyDialog {
        if (text == null) {
            return this
        }
        // The cursor is placed after the last character so typing continues from the end.
        inputEdit?.setText(text)
        inputEdit?.setSelection(text.length)
        return this
    }

    /**
     * 设置点击按钮监听
     */
    interface OnButtonClickListener {
        /**
         * action is one of ACTION_LEFT, ACTION_CANCEL or ACTION_CONFIRM; the dialog is passed so
         * the handler can read its input and checkbox.
         */
        fun onClick(dialog: BmBuyDialog?, action: Int)
    }

    companion object {
        /**
         * Distinct action codes passed to OnButtonClickListener.onClick, one per button.
         */
        const val ACTION_LEFT = 1
        const val ACTION_CANCEL = 2
        const val ACTION_CONFIRM = 3

        /**
         * 创建对话框
         */
        @JvmStatic
        fun create(context: Context, type: Int): BmBuyDialog {
            // Defaults to closing when the user touches outside the dialog.
            return BmBuyDialog(context, type, true)
        }

        fun createCancelable(
            context: Context,
            type: Int,
            cancelableTouchOutSide: Boolean
        ): BmBuyDialog {
            // Lets the caller choose whether a touch outside closes the dialog.
            return BmBuyDialog(context, type, cancelableTouchOutSide)
        }
    }
}
