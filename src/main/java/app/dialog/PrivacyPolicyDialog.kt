/*
 * Builds a title-less privacy policy dialog with a title, a content text and cancel and confirm
 * buttons, configured through chainable setters that each return the same instance. Views are
 * looked up once in the constructor, after the layout is set. Each button click first reports
 * BUTTON_CANCEL or BUTTON_CONFIRM to the optional OnButtonClickListener and then dismisses the
 * dialog. The back key is ignored, and whether an outside tap cancels the dialog follows the
 * constructor flag.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.Window
import android.widget.TextView
import com.zenlemex.gh.R

class PrivacyPolicyDialog(
    private val context: Context,
    private val canceledOnTouchOutside: Boolean
) : Dialog(context) {

    private val rootView: View
    var listener: OnButtonClickListener? = null
    private var titleView: TextView? = null
    private var contentView: TextView? = null
    private var cancelView: TextView? = null
    private var confirmView: TextView? = null

    /**
     * requestWindowFeature has to run before setContentView. bindViews has to run after it,
     * because findViewById searches the content view that was just set.
     */
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        rootView = View.inflate(context, R.layout.dialog_privacy_policy, null)
        setContentView(rootView)
        bindViews()
        bindClickListeners()
    }

    /**
     * An id missing from the layout leaves its field null, and every setter for that view then
     * silently does nothing.
     */
    fun bindViews() {
        titleView = findViewById<TextView>(R.id.tv_title)
        contentView = findViewById<TextView>(R.id.tv_content)
        cancelView = findViewById<TextView>(R.id.tv_cancel)
        confirmView = findViewById<TextView>(R.id.tv_confirm)
        setCanceledOnTouchOutside(this.canceledOnTouchOutside)
    }

    fun bindClickListeners() {
        // The listener is notified before dismiss() runs. With no listener set, the button only
        // closes the dialog.
        cancelView?.setOnClickListener(View.OnClickListener { view: View? ->
            if (listener != null) {
                listener!!.onClick(this, BUTTON_CANCEL)
            }
            dismiss()
        })
        confirmView?.setOnClickListener(View.OnClickListener { view: View? ->
            if (listener != null) {
                listener!!.onClick(this, BUTTON_CONFIRM)
            }
            dismiss()
        })
    }

    /**
     * The Int overloads take a string resource id and always apply it. The String and
     * SpannableStringBuilder overloads ignore null and keep the previous text.
     */
    fun setCancelText(cancelText: Int): PrivacyPolicyDialog {
        cancelView?.setText(cancelText)
        return this
    }

    fun setCancelText(cancelText: SpannableStringBuilder?): PrivacyPolicyDialog {
        if (cancelText == null) return this
        cancelView?.setText(cancelText)
        return this
    }

    fun setCancelText(cancelText: String?): PrivacyPolicyDialog {
        if (cancelText == null) return this
        cancelView?.setText(cancelText)
        return this
    }

    fun setConfirmText(confirmText: Int): PrivacyPolicyDialog {
        confirmView?.setText(confirmText)
        return this
    }

    fun setConfirmText(confirmText: SpannableStringBuilder?): PrivacyPolicyDialog {
        if (confirmText == null) return this
        confirmView?.setText(confirmText)
        return this
    }

    fun setConfirmText(confirmText: String?): PrivacyPolicyDialog {
        if (confirmText == null) return this
        confirmView?.setText(confirmText)
        return this
    }

    fun setContentText(contentText: Int): PrivacyPolicyDialog {
        contentView?.setText(contentText)
        return this
    }

    /**
     * Only this overload makes links clickable: LinkMovementMethod lets ClickableSpans in the
     * builder react to taps, and the transparent highlight colour hides the tap highlight. A plain
     * String goes to the CharSequence overload below and gets no link handling, because Kotlin
     * picks the most specific parameter type.
     */
    fun setContentText(contentText: SpannableStringBuilder?): PrivacyPolicyDialog {
        if (contentText == null) return this
        contentView?.setText(contentText)
        contentView?.setHighlightColor(Color.TRANSPARENT)
        contentView?.setMovementMethod(LinkMovementMethod.getInstance())
        return this
    }

    fun setContentText(contentText: CharSequence?): PrivacyPolicyDialog {
        if (contentText == null) return this
        contentView?.setText(contentText)
        return this
    }

    /**
     * Has the same effect as assigning the public listener property, but returns the dialog so
     * calls can be chained.
     */
    fun setListener2(listener: OnButtonClickListener?): PrivacyPolicyDialog {
        this.listener = listener
        return this
    }

    fun setTitleText(titleText: Int): PrivacyPolicyDialog {
        titleView?.setText(titleText)
        return this
    }

    fun setTitleText(titleText: String?): PrivacyPolicyDialog {
        if (titleText == null) return this
        titleView?.setText(titleText)
        return this
    }

    override fun show() {
        rootView.requestLayout()
        super.show()
    }

    override fun onBackPressed() {
        // 点击返回键无效
    }

    fun interface OnButtonClickListener {
        fun onClick(dialog: PrivacyPolicyDialog?, which: Int)
    }

    /**
     * create(context) defaults canceledOnTouchOutside to true. BUTTON_CANCEL (1) and
     * BUTTON_CONFIRM (2) are the values passed as which to OnButtonClickListener.onClick.
     */
    companion object Factory {
        const val BUTTON_CANCEL: Int = 1
        const val BUTTON_CONFIRM: Int = 2

        fun create(context: Context): PrivacyPolicyDialog {
            return create(context, true)
        }

        fun create(context: Context, canceledOnTouchOutside: Boolean): PrivacyPolicyDialog {
            return PrivacyPolicyDialog(context, canceledOnTouchOutside)
        }
    }
}
