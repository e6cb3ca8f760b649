/*
 * Shows a message dialog with a title, two content lines and cancel/confirm buttons, inflated from
 * dialog_message_clean in init with a custom window style and animation. Initial texts come from
 * the constructor, and chainable setters can replace them later; each setter returns the same
 * dialog. A button click reports a code to clickListener. Confirm first runs the callback given to
 * the constructor, then reports its code, and closes the dialog only when persistent is false. The
 * back key is ignored, so the dialog closes through a button or, when allowed, through a touch
 * outside it.
 */
package app.dialog2

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import app.util3.TextFormatter
import app.config4.WindowUtils
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.utils.setIntervalClickListener
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener

/**
 * The constructor is private, so instances come from create, which always passes true for
 * cancelableOutside.
 */
class MessageDialog2 private constructor(
    context: Context,
    titleText: String?,
    contentText: String?,
    content1Text: String?,
    cancelableOutside: Boolean,
    confirmCallback: (() -> Unit)?
) : Dialog(context) {
    /**
     * Kept so show() can ask the whole content to lay out again.
     */
    private var rootView: View? = null
    private var titleView: TextView? = null
    private var contentView: TextView? = null
    private var content1View: TextView? = null
    private var cancelView: TextView? = null
    private var confirmView: TextView? = null
    var inputEdit: EditText? = null
        private set
    private var clickLayout: RelativeLayout? = null
    // When true, the dialog stays open after the confirm button is clicked
    private var persistent = false
    /**
     * Receives this dialog and a code: 2 from the cancel button and 3 from the confirm button. It
     * can be set directly or through setClickListener2.
     */
    var clickListener: ((dialog: MessageDialog2, directionCode: Int) -> Unit)? = null
    /**
     * Runs only on confirm, and always before clickListener is told about the click.
     */
    private var confirmCallback: (() -> Unit)? = confirmCallback
    var type: Int = TYPE_1
    private var titleText: String? = titleText
    private var contentText: String? = contentText
    private var content1Text: String? = content1Text
    private val cancelableOutside: Boolean = cancelableOutside

    companion object {

        const val TYPE_1: Int = 1

        const val TYPE_2: Int = 2

        const val TYPE_3: Int = 3

        const val TYPE_4: Int = 4

        const val TYPE_5: Int = 5

        const val TYPE_6: Int = 6

        @JvmStatic
        fun create(
            context: Context,
            title: String,
            content: String,
            content1: String,
            callback: (() -> Unit)?
        ): MessageDialog2 {
            return MessageDialog2(context, title, content, content1, true, callback)
        }
    }

    init {
        // Must come before setContentView, because Android rejects a window feature request once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.let { window ->
            val isFullScreen = 0
            WindowUtils.applyWindowStyle(isFullScreen, window)
        }
        rootView=View.inflate(context, R.layout.dialog_message_clean,null)
        setContentView(rootView!!)
        // Must run after setContentView, because findViewById searches the content set just above.
        // Run earlier, every view field would stay null and every setter would silently do
        // nothing.
        bindListeners()
        window?.setWindowAnimations(R.style.IOSAnimStyle)
    }

    @SuppressLint("CheckResult")
    private fun bindListeners() {
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        content1View = findViewById(R.id.tv_content1);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        clickLayout = findViewById(R.id.rl_click);

        // These come from the constructor. A null value simply leaves the view empty.
        titleView?.text = titleText;
        contentView?.text = contentText;
        content1View?.text = content1Text;

        setCanceledOnTouchOutside(cancelableOutside);
        cancelView?.let { cancelView ->
            cancelView.setThrottledClickListener {
                clickListener?.invoke(this, 2)
                dismiss()
            }
        }
        confirmView?.let { confirmView ->
            confirmView.setIntervalClickListener(2000) {
                confirmCallback?.invoke();
                clickListener?.invoke(this, 3)
                if (!persistent) dismiss()
            }
        }
    }


    /**
     * The null guard keeps the constructor's title. This pattern holds for every nullable setter
     * below.
     */
    fun setTitleText(str: String?): MessageDialog2 {
        if (str == null) return this
        titleView?.text = str
        return this
    }

    /**
     * The resource-id overloads have no guard; the Int is passed straight to TextView.setText.
     */
    fun setTitleText(resId: Int): MessageDialog2 {
        titleView?.setText(resId)
        return this
    }

    fun hideCancel(): MessageDialog2 {
        cancelView?.visibility = View.GONE
        return this
    }

    fun setCancelText(msg: String?): MessageDialog2 {
        if (msg == null) return this
        cancelView?.text = msg
        return this
    }

    fun setCancelText(msg: SpannableStringBuilder?): MessageDialog2 {
        if (msg == null) return this
        cancelView?.text = msg
        return this
    }

    fun setCancelText(resId: Int): MessageDialog2 {
        cancelView?.setText(resId)
        return this
    }

    fun setConfirmText(msg: String?): MessageDialog2 {
        if (msg == null) return this
        confirmView?.text = msg
        return this
    }

    fun setConfirmText(msg: SpannableStringBuilder?): MessageDialog2 {
        if (msg == null) return this
        confirmView?.text = msg
        return this
    }

    fun setConfirmText(resId: Int): MessageDialog2 {
        confirmView?.setText(resId)
        return this
    }

    /**
     * The text is flattened with toString before TextFormatter.fromHtml parses it, so any spans
     * already in msg are lost and only its markup shapes the result.
     */
    fun setFormattedContentText(msg: CharSequence?): MessageDialog2 {
        if (msg == null) return this
        contentView?.text = TextFormatter.fromHtml(msg.toString())
        return this
    }

    fun setMessageWithLinks(msg: SpannableStringBuilder?): MessageDialog2 {
        if (msg == null) return this
        contentView?.text = msg
        //防止点击的时候出现背景色。
        contentView?.highlightColor = Color.TRANSPARENT
        // Without a LinkMovementMethod, ClickableSpans in msg would draw as links but ignore taps.
        contentView?.movementMethod = LinkMovementMethod.getInstance()
        return this
    }

    fun setContentText(msg: CharSequence?): MessageDialog2 {
        if (msg == null) return this
        contentView?.text = msg
        return this
    }

    /**
     * A non-null String argument resolves to this overload rather than the CharSequence? one, so
     * it has no null guard.
     */
    fun setContentText(msg: String): MessageDialog2 {
        contentView?.text = msg
        return this
    }

    fun setContent1Text(msg: String?): MessageDialog2 {
        if (msg == null) return this
        content1View?.text = msg
        return this
    }

    fun setInputText(msg: String?): MessageDialog2 {
        if (msg == null) return this
        inputEdit?.apply {
            setText(msg)
            // Puts the cursor after the last character; for "abc" the selection is 3.
            setSelection(msg.length)
        }
        return this
    }

    fun setClickListener2(listener: (dialog: MessageDialog2, directionCode: Int) -> Unit): MessageDialog2 {
        clickListener = listener
        return this
    }

    /**
     * The empty body keeps the back key from dismissing the dialog.
     */
    override fun onBackPressed() {
    }

    override fun show() {
        // The root is asked to lay out again so text changed by setters after construction is
        // measured before the window appears.
        rootView?.requestLayout()
        super.show()
    }

    interface ButtonListener {
        fun onClick(dialog: MessageDialog2?, directionCode: Int)
    }
}
