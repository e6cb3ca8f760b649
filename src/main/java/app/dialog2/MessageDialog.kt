/*
 * A general-purpose modal dialog that inflates one shared layout and shows or hides its parts
 * according to an integer type. Construction inflates the layout, then initViews finds the views
 * and applies the type's visibility rules, then bindClicks wires the tap handlers. Chainable
 * setters fill in text and return the dialog; most skip null input and leave the view as it was.
 * Each tappable part reports a position code to both the listener interface and the lambda
 * callback, and keepOpen decides whether some taps also dismiss.
 */
package app.dialog2

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.utils.throttleClick
import app.common.DimenUtils
import app.util3.TextFormatter
import app.config4.WindowUtils

/**
 * The type is read once, in initViews during construction. cancelOnTouchOutside is applied there
 * through setCanceledOnTouchOutside.
 */
class MessageDialog(context: Context, @JvmField var type: Int, private val cancelOnTouchOutside: Boolean) : Dialog(context) {
    /**
     * Position codes sent by bindClicks: 2 cancel, 3 confirm, 4 third button, 5 jump link, 6
     * describe text. The close icon sends none.
     */
    fun interface ConfirmDialogListener {
        fun onViewClick(dialog: MessageDialog?, position: Int)
    }

    /** A click listener that also hears the dialog's key events. */
    interface AlertDialogListener : ConfirmDialogListener {
        /**
         * Called from the key listener that setViewClickListener installs. That listener returns
         * false, so the dialog's normal key handling still runs.
         */
        fun onKeyEvent(dialog: MessageDialog?, keyCode: Int, event: KeyEvent?)
    }
    /**
     * TYPE_1 and TYPE_2 have no branch in initViews, so they fall to its else case. Types 7 to 11
     * are matched only as bare numbers there.
     */
    companion object {
        const val TYPE_1 = 1
        const val TYPE_2 = 2
        const val TYPE_3 = 3
        const val TYPE_4 = 4
        const val TYPE_5 = 5
        const val TYPE_6 = 6
        /**
         * The dialog returned here is closed by a touch outside it; use createWithCancelable to
         * choose.
         */
        @JvmStatic
        fun create(context: Context, type: Int): MessageDialog = MessageDialog(context, type, true)
        @JvmStatic
        fun createWithCancelable(context: Context, type: Int, cancelOnTouch: Boolean): MessageDialog =
                MessageDialog(context, type, cancelOnTouch)
    }
    /**
     * Runs after viewClickListener for the same tap, with the same position code.
     */
    @JvmField
    var callback: ((MessageDialog, Int) -> Unit)? = null
    @JvmField
    var viewClickListener: ConfirmDialogListener? = null
    fun getCallback(): ((MessageDialog, Int) -> Unit)? = callback
    fun setCallback(value: ((MessageDialog, Int) -> Unit)?) { callback = value }
    fun getViewClickListener(): ConfirmDialogListener? = viewClickListener
    /**
     * When value is an AlertDialogListener, a key listener that forwards to it is installed. A
     * later plain listener or null does not remove that key listener.
     */
    fun setViewClickListener(value: ConfirmDialogListener?) {
        viewClickListener = value
        if (value is AlertDialogListener) setOnKeyListener { _, keyCode, event -> value.onKeyEvent(this, keyCode, event); false }
    }
    /**
     * When true, confirm, third and describe taps leave the dialog open. Cancel always dismisses,
     * and the jump link never does.
     */
    private var keepOpen = false
    /**
     * All view fields stay null until initViews runs, and stay null if the layout lacks the id.
     * Every setter uses safe calls, so a missing view turns the setter into a no-op.
     */
    private var closeIcon: AppCompatImageView? = null
    private var titleView: AppCompatTextView? = null
    private var contentView: AppCompatTextView? = null
    private var describeView: AppCompatTextView? = null
    private var cancelView: AppCompatTextView? = null
    private var confirmView: AppCompatTextView? = null
    private var thirdView: AppCompatTextView? = null
    private var inputView: AppCompatEditText? = null
    private var noMoreCheckBox: CheckBox? = null
    private var jumpView: AppCompatTextView? = null
    private var clickLayout: RelativeLayout? = null
    /**
     * Assigned once in init and reused by show to request a layout pass.
     */
    private val rootView: View
    /**
     * Null leaves the current text; an empty string is still applied. The Res variants below have
     * no such check.
     */
    fun setConfirmText(text: String?): MessageDialog {
        if (text == null) return this
        confirmView?.text = text
        return this
    }
    fun setConfirmRes(res: Int): MessageDialog { confirmView?.setText(res); return this }
    fun setConfirmBuilder(builder: SpannableStringBuilder?): MessageDialog {
        if (builder == null) return this
        confirmView?.text = builder
        return this
    }
    fun setCancelText(text: String?): MessageDialog {
        if (text == null) return this
        cancelView?.text = text
        return this
    }
    fun setCancelRes(res: Int): MessageDialog { cancelView?.setText(res); return this }
    fun setCancelBuilder(builder: SpannableStringBuilder?): MessageDialog {
        if (builder == null) return this
        cancelView?.text = builder
        return this
    }
    fun setCancelSpanned(builder: Spanned?): MessageDialog {
        if (builder == null) return this
        cancelView?.text = builder
        return this
    }
    /**
     * Uses isEmpty, so both null and "" are ignored, unlike the null-only checks of the other text
     * setters.
     */
    fun setNoMoreText(text: String?): MessageDialog {
        if (TextUtils.isEmpty(text)) return this
        noMoreCheckBox?.text = text
        return this
    }
    /** Whether the "don't ask again" box is ticked. */
    fun isChecked(): Boolean = noMoreCheckBox?.isChecked == true
    /**
     * When text is null or empty, the checked state is not applied either. Otherwise this also
     * hides the jump link.
     */
    fun setNoMoreChecked(text: String?, isChecked: Boolean): MessageDialog {
        if (TextUtils.isEmpty(text)) return this
        noMoreCheckBox?.text = text
        noMoreCheckBox?.isChecked = isChecked
        jumpView?.visibility = View.GONE
        return this
    }
    /**
     * Same result as isChecked; false when no checkbox was found.
     */
    fun isNoMoreChecked(): Boolean = noMoreCheckBox?.isChecked ?: false
    /**
     * Clears the checkbox label so only the jump link carries text. Visibility is not changed;
     * only type 10 shows the link.
     */
    fun setJumpText(text: CharSequence?): MessageDialog {
        if (TextUtils.isEmpty(text)) return this
        noMoreCheckBox?.text = ""
        jumpView?.text = text
        return this
    }
    /**
     * Only jumpText is checked for emptiness; text is applied as given.
     */
    fun setNoMoreAndJumpText(text: CharSequence?, jumpText: CharSequence?): MessageDialog {
        if (TextUtils.isEmpty(jumpText)) return this
        noMoreCheckBox?.text = text
        jumpView?.text = jumpText
        return this
    }
    fun setTitleText(text: String?): MessageDialog {
        if (text == null) return this
        titleView?.text = text
        return this
    }
    fun setTitleRes(res: Int): MessageDialog { titleView?.setText(res); return this }
    fun setThirdText(text: String?): MessageDialog {
        if (text == null) return this
        thirdView?.text = text
        return this
    }
    fun setCloseVisible(visible: Boolean): MessageDialog {
        closeIcon?.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }
    fun setContentText(text: CharSequence?): MessageDialog {
        if (text == null) return this
        contentView?.text = text
        return this
    }
    fun setContentRes(res: Int): MessageDialog { contentView?.setText(res); return this }
    /**
     * toString drops any spans in the input before the HTML conversion.
     */
    fun setContentRich(text: CharSequence?): MessageDialog {
        if (text == null) return this
        contentView?.text = TextFormatter.fromHtml(text.toString())
        return this
    }
    /**
     * Once shown, the describe text is tappable and reports position 6.
     */
    fun setDescribeShown(text: CharSequence?): MessageDialog {
        if (text == null) return this
        describeView?.text = text
        describeView?.visibility = View.VISIBLE
        return this
    }
    fun setDescribe(text: CharSequence?, color: Int): MessageDialog {
        if (text == null) return this
        describeView?.text = text
        describeView?.setTextColor(color)
        describeView?.visibility = View.VISIBLE
        return this
    }
    /**
     * Like setDescribe, but the text is first converted through TextFormatter.fromHtml, so spans
     * in the input are lost.
     */
    fun setDescribeRich(text: CharSequence?, color: Int): MessageDialog {
        if (text == null) return this
        describeView?.text = TextFormatter.fromHtml(text.toString())
        describeView?.setTextColor(color)
        describeView?.visibility = View.VISIBLE
        return this
    }
    /**
     * LinkMovementMethod makes ClickableSpans inside the builder react to taps. The transparent
     * highlight hides the tint that would otherwise flash on press.
     */
    fun setContentBuilder(builder: SpannableStringBuilder?): MessageDialog {
        if (builder == null) return this
        contentView?.text = builder
        contentView?.highlightColor = Color.TRANSPARENT
        contentView?.movementMethod = LinkMovementMethod.getInstance()
        return this
    }
    fun withCallback(value: (MessageDialog, Int) -> Unit): MessageDialog { callback = value; return this }
    fun withViewClickListener(value: ConfirmDialogListener?): MessageDialog { setViewClickListener(value); return this }
    /**
     * Requires clickLayout to exist and have LinearLayout params, or the cast throws. The left,
     * right and bottom margins are reset to 0 and only the top is set.
     */
    fun setLayoutTopMargin(margin: Int) {
        val layoutParams = clickLayout?.layoutParams as LinearLayout.LayoutParams
        layoutParams.setMargins(0, DimenUtils.dpToPx(margin), 0, 0)
        clickLayout?.layoutParams = layoutParams
    }
    fun hideCancel(): MessageDialog { cancelView?.visibility = View.GONE; return this }
    fun setInputHint(content: String?): MessageDialog {
        if (content == null) return this
        inputView?.hint = content
        return this
    }
    /**
     * Moves the cursor to the end of the inserted text.
     */
    fun setInputText(content: String?): MessageDialog {
        if (content == null) return this
        inputView?.setText(content)
        inputView?.setSelection(content.length)
        return this
    }
    fun getInput(): AppCompatEditText? = inputView
    // Trims control characters and spaces from both ends
    fun getTrimmedInput(): String = inputView?.text.toString().trim { it <= ' ' }
    fun getType(): Int = type
    /**
     * Changing the type does not re-apply visibility unless initViews is called again.
     */
    fun setType(value: Int) { type = value }
    fun setKeepOpen(value: Boolean) { keepOpen = value }
    // The back key is ignored
    override fun onBackPressed() {
    }
    /**
     * Branches only touch some views; anything a branch leaves alone keeps its layout default. For
     * example, type 7 hides the input and cancel and shows the checkbox, while confirm and third
     * keep their defaults. A second call after setType resets only the jump link, so changes made
     * by the earlier branch can remain.
     */
    fun initViews() {
        closeIcon = findViewById(R.id.iv_dialog_close)
        titleView = findViewById(R.id.tv_title)
        contentView = findViewById(R.id.tv_content)
        describeView = findViewById(R.id.tv_describe)
        inputView = findViewById(R.id.et_input)
        cancelView = findViewById(R.id.tv_cancel)
        confirmView = findViewById(R.id.tv_confirm)
        thirdView = findViewById(R.id.tv_third)
        noMoreCheckBox = findViewById(R.id.cb_nomore)
        clickLayout = findViewById(R.id.rl_click)
        jumpView = findViewById(R.id.tv_jump_click)
        jumpView?.visibility = View.GONE
        setCanceledOnTouchOutside(cancelOnTouchOutside)
        when (type) {
            TYPE_3 -> {
                inputView?.visibility = View.GONE
                noMoreCheckBox?.visibility = View.GONE
                confirmView?.visibility = View.VISIBLE
                cancelView?.visibility = View.GONE
                jumpView?.visibility = View.GONE
            }
            TYPE_4 -> {
                inputView?.visibility = View.GONE
            }
            TYPE_5 -> {
                inputView?.visibility = View.GONE
                noMoreCheckBox?.visibility = View.GONE
                cancelView?.visibility = View.GONE
                confirmView?.visibility = View.GONE
            }
            TYPE_6 -> {
                thirdView?.visibility = View.GONE
                noMoreCheckBox?.visibility = View.GONE
            }
            7 -> {
                inputView?.visibility = View.GONE
                noMoreCheckBox?.visibility = View.VISIBLE
                cancelView?.visibility = View.GONE
            }
            8 -> {
                inputView?.visibility = View.GONE
                noMoreCheckBox?.visibility = View.VISIBLE
            }
            9 -> {
                inputView?.visibility = View.GONE
                noMoreCheckBox?.visibility = View.VISIBLE
                thirdView?.visibility = View.VISIBLE
            }
            10 -> {
                inputView?.visibility = View.GONE
                noMoreCheckBox?.visibility = View.VISIBLE
                jumpView?.visibility = View.VISIBLE
            }
            11 -> {
                inputView?.visibility = View.GONE
                noMoreCheckBox?.visibility = View.GONE
                thirdView?.visibility = View.VISIBLE
            }
            else -> {
                inputView?.visibility = View.GONE
                noMoreCheckBox?.visibility = View.GONE
            }
        }
    }
    /**
     * Each handler notifies viewClickListener, then callback, and only then may dismiss. Both
     * therefore see the dialog still showing and can call setKeepOpen or read the input first.
     */
    @SuppressLint("CheckResult")
    fun bindClicks() {
        closeIcon?.throttleClick() { dismiss() }
        cancelView?.throttleClick {
            viewClickListener?.onViewClick(this, 2)
            callback?.invoke(this, 2)
            dismiss()
        }
        confirmView?.throttleClick {
            viewClickListener?.onViewClick(this, 3)
            callback?.invoke(this, 3)
            if (!keepOpen) dismiss()
        }
        thirdView?.throttleClick {
            viewClickListener?.onViewClick(this, 4)
            callback?.invoke(this, 4)
            if (!keepOpen) dismiss()
        }
        jumpView?.throttleClick {
            viewClickListener?.onViewClick(this, 5)
            callback?.invoke(this, 5)
        }
        describeView?.throttleClick {
            viewClickListener?.onViewClick(this, 6)
            callback?.invoke(this, 6)
            if (!keepOpen) dismiss()
        }
    }
    /**
     * Order matters: the no-title feature must be requested before setContentView. initViews needs
     * the content in place for findViewById, and bindClicks needs the views initViews found.
     */
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.let { WindowUtils.setBackgroundColor(0, it) }
        rootView = View.inflate(context, R.layout.dialog_common_template, null)
        setContentView(rootView)
        window?.setWindowAnimations(R.style.IOSAnimStyle)
        initViews()
        bindClicks()
    }
    /**
     * Requests a layout pass on the root before each show, after setters may have changed text or
     * visibility.
     */
    override fun show() {
        rootView.requestLayout()
        super.show()
    }
}
