/*
 * Builds a confirm/cancel dialog from one inflated layout, with a title, content text, an optional
 * description, a don't-remind checkbox row and a close icon. It can only be constructed through
 * the companion factories. Init styles the window, sets the content, looks up the views and wires
 * the clicks, so every setter called after create acts on views that already exist. Setters return
 * the dialog for chaining. A cancel or confirm press reports a button type to both listeners
 * before any dismiss.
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
import android.view.View
import android.view.Window
import android.widget.CheckBox
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import app.util3.TextFormatter
import app.config4.WindowUtils

/**
 * type is stored only so callers can read it back through getType. The button callbacks pass
 * TYPE_TWO or TYPE_THREE, not this value.
 */
class TemplateDialog private constructor(
    context: Context,
    private var type: Int,
    private val cancelableOutside: Boolean
) : Dialog(context) {
    private var titleView: AppCompatTextView? = null
    private var contentView: AppCompatTextView? = null
    private var describeView: AppCompatTextView? = null
    private var cancelView: AppCompatTextView? = null
    private var confirmView: AppCompatTextView? = null
    private var closeIcon: AppCompatImageView? = null
    private var clickLayout: RelativeLayout? = null
    private var noMoreCheckBox: CheckBox? = null
    private var ignoreRemindLayout: LinearLayoutCompat? = null

    /**
     * When true, a confirm press leaves the dialog showing. Cancel dismisses either way.
     */
    private var keepOpen = false

    /**
     * Both listeners may be set at once. Each button press calls both, the interface one first.
     */
    private var onButtonClickListener: ((TemplateDialog, Int) -> Unit)? = null
    private var clickListener: ButtonClickListener? = null

    private val rootView: View = View.inflate(context, R.layout.dialog_common_template_two, null)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.let { WindowUtils.applyWindowStyle(0, it) }
        setContentView(rootView)
        window?.setWindowAnimations(R.style.IOSAnimStyle)
        initViews()
        bindClickListeners()
    }

    fun setOnButtonClickListener(listener: ((TemplateDialog, Int) -> Unit)?) {
        onButtonClickListener = listener
    }

    fun setClickListener(clickListener: ButtonClickListener?) {
        this.clickListener = clickListener
    }

    fun withOnButtonClickListener(listener: (TemplateDialog, Int) -> Unit): TemplateDialog {
        onButtonClickListener = listener
        return this
    }

    fun withClickListener(clickListener: ButtonClickListener?): TemplateDialog {
        this.clickListener = clickListener
        return this
    }

    fun setTitleText(textId: Int): TemplateDialog {
        titleView?.setText(textId)
        return this
    }

    fun setTitleText(title: String?): TemplateDialog {
        // Null leaves the current title in place, as in every nullable setter below. The Int
        // overloads pass the resource id straight to setText.
        title ?: return this
        titleView?.text = title
        return this
    }

    fun setType(type: Int) {
        this.type = type
    }

    fun getType(): Int = type

    fun getClickListener(): ButtonClickListener? = clickListener

    fun getOnButtonClickListener(): ((TemplateDialog, Int) -> Unit)? = onButtonClickListener

    fun initViews() {
        titleView = findViewById(R.id.tv_title)
        contentView = findViewById(R.id.tv_content)
        describeView = findViewById(R.id.tv_describe)
        cancelView = findViewById(R.id.tv_cancel)
        confirmView = findViewById(R.id.tv_confirm)
        noMoreCheckBox = findViewById(R.id.cb_nomore)
        ignoreRemindLayout = findViewById(R.id.linear_ignore_remind)
        clickLayout = findViewById(R.id.rl_click)
        closeIcon = findViewById(R.id.iv_dialog_close)
        setCanceledOnTouchOutside(cancelableOutside)
        // The description row starts hidden and becomes visible only through setDescribeText.
        describeView?.visibility = View.GONE
    }

    fun setCancelText(textId: Int): TemplateDialog {
        cancelView?.setText(textId)
        return this
    }

    fun setCancelText(builder: SpannableStringBuilder?): TemplateDialog {
        builder ?: return this
        cancelView?.text = builder
        return this
    }

    fun setCancelText(text: Spanned?): TemplateDialog {
        text ?: return this
        cancelView?.text = text
        return this
    }

    fun setCancelText(text: String?): TemplateDialog {
        text ?: return this
        cancelView?.text = text
        return this
    }

    fun setConfirmText(textId: Int): TemplateDialog {
        confirmView?.setText(textId)
        return this
    }

    fun setConfirmText(builder: SpannableStringBuilder?): TemplateDialog {
        builder ?: return this
        confirmView?.text = builder
        return this
    }

    fun setConfirmText(text: String?): TemplateDialog {
        text ?: return this
        confirmView?.text = text
        return this
    }

    fun setKeepOpen(keepOpen: Boolean) {
        this.keepOpen = keepOpen
    }

    // The back key does not close this dialog.
    override fun onBackPressed() {
    }

    fun setContentText(textId: Int): TemplateDialog {
        contentView?.setText(textId)
        return this
    }

    /**
     * Only this overload makes links clickable: LinkMovementMethod lets ClickableSpans in the
     * builder respond, and the transparent highlight avoids a colored box on a pressed link. The
     * overload is chosen by static type, so a builder held as a CharSequence goes to the plain
     * overload below without link handling.
     */
    fun setContentText(builder: SpannableStringBuilder?): TemplateDialog {
        builder ?: return this
        contentView?.text = builder
        contentView?.highlightColor = Color.TRANSPARENT
        contentView?.movementMethod = LinkMovementMethod.getInstance()
        return this
    }

    fun setContentText(content: CharSequence?): TemplateDialog {
        content ?: return this
        contentView?.text = content
        return this
    }

    /**
     * Same as setContentText, but the text goes through TextFormatter first, and toString drops
     * any spans in content.
     */
    fun setContentTextFormatted(content: CharSequence?): TemplateDialog {
        content ?: return this
        contentView?.text = TextFormatter.stringUtils.format(content.toString())
        return this
    }

    fun setDescribeText(content: CharSequence?): TemplateDialog {
        // Empty and null content are both ignored here. The colored overload below skips only
        // null, so "" there still shows an empty row.
        if (TextUtils.isEmpty(content)) return this
        describeView?.text = content
        describeView?.visibility = View.VISIBLE
        return this
    }

    fun setDescribeText(content: CharSequence?, color: Int): TemplateDialog {
        content ?: return this
        describeView?.text = content
        describeView?.setTextColor(color)
        describeView?.visibility = View.VISIBLE
        return this
    }

    fun hideCancelButton(): TemplateDialog {
        cancelView?.visibility = View.GONE
        return this
    }

    fun isNoMoreChecked(): Boolean = noMoreCheckBox?.isChecked ?: false

    fun setNoMoreText(text: String?): TemplateDialog {
        if (TextUtils.isEmpty(text)) return this
        noMoreCheckBox?.text = text
        return this
    }

    // A true argument hides the ignore-remind row.
    fun setIgnoreRemindVisible(visible: Boolean): TemplateDialog {
        ignoreRemindLayout?.visibility = if (visible) View.GONE else View.VISIBLE
        return this
    }

    override fun show() {
        // Asks for a fresh layout pass so that text or visibility changed by the setters before
        // show is measured again.
        rootView.requestLayout()
        super.show()
    }

    @SuppressLint("CheckResult")
    fun bindClickListeners() {
        // Cancel reports TYPE_TWO to both listeners and then always dismisses. If a listener
        // already dismissed the dialog, this second call does nothing.
        cancelView?.setThrottledClickListener {
            clickListener?.onClick(this, TYPE_TWO)
            onButtonClickListener?.invoke(this, TYPE_TWO)
            dismiss()
        }
        confirmView?.setThrottledClickListener {
            clickListener?.onClick(this, TYPE_THREE)
            onButtonClickListener?.invoke(this, TYPE_THREE)
            // Confirm reports TYPE_THREE. With keepOpen set, the caller must dismiss the dialog
            // itself, for example after checking input.
            if (!keepOpen) {
                dismiss()
            }
        }
        // The close icon dismisses without notifying either listener, so neither listener sees
        // this path.
        closeIcon?.setThrottledClickListener {
            dismiss()
        }
    }

    interface ButtonClickListener {
        fun onClick(dialog: TemplateDialog?, type: Int)
    }

    /**
     * Only TYPE_TWO (cancel) and TYPE_THREE (confirm) are sent to listeners. TYPE_ONE and
     * TYPE_FOUR are not used in this class.
     */
    companion object {
        const val TYPE_ONE = 1
        const val TYPE_TWO = 2
        const val TYPE_THREE = 3
        const val TYPE_FOUR = 4

        /**
         * Default factory: a touch outside the dialog cancels it.
         */
        @JvmStatic
        fun create(context: Context, type: Int): TemplateDialog =
            TemplateDialog(context, type, true)

        /**
         * flag sets whether a touch outside cancels the dialog. The back key never does, since
         * onBackPressed is empty.
         */
        @JvmStatic
        fun createWithFlag(context: Context, type: Int, flag: Boolean): TemplateDialog =
            TemplateDialog(context, type, flag)
    }
}
