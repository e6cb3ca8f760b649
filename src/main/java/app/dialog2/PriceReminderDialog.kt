/*
 * Shows a price reminder dialog whose text fields are filled through chained with* calls and whose
 * buttons report back through an OnDialogButtonListener. The init block inflates the layout, looks
 * up every view and attaches the click handlers, so the with* setters work on views that have
 * already been found. Cancel and confirm notify the listener and then dismiss this dialog. The
 * reduction toggle instead opens a second MessageDialog, and only that dialog's callback reports
 * BUTTON_OPEN or BUTTON_CLOSE, leaving this dialog open. Instances come only from the companion
 * factories because the constructor is private.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.Window
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import app.common.ActivityLauncher
import app.common2.ValidationUtils
import app.util3.SystemUserCache
import app.util3.TextFormatter
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.view.ToggleButton

class PriceReminderDialog private constructor(
    context: Context,
    private val cancelOnTouchOutside: Boolean
) : Dialog(context) {
    
    /**
     * Receives this dialog and one of the BUTTON_* codes. The dialog parameter is nullable, but
     * every call in this class passes this dialog.
     */
    interface OnDialogButtonListener {
        fun onButtonClick(dialog: PriceReminderDialog?, button: Int)
    }
    
    companion object {
        const val BUTTON_CANCEL = 2
        const val BUTTON_CONFIRM = 3
        const val BUTTON_OPEN = 4
        const val BUTTON_CLOSE = 5

        /**
         * This default factory lets a touch outside the dialog cancel it.
         */
        fun create(context: Context): PriceReminderDialog {
            return PriceReminderDialog(context, true)
        }
        
        /**
         * The flag is passed only to setCanceledOnTouchOutside. Cancelling with the back key keeps
         * Dialog's default behaviour.
         */
        fun createWithCancelable(
            context: Context,
            cancelable: Boolean
        ): PriceReminderDialog {
            return PriceReminderDialog(context, cancelable)
        }
    }
    
    /**
     * All view references stay null until initViews runs during init. Every later access uses a
     * safe call, so if the layout lacks an id, that step is skipped without an error.
     */
    private var titleView: AppCompatTextView? = null
    private var introView: AppCompatTextView? = null
    private var contentView: AppCompatTextView? = null
    private var inputEdit: AppCompatEditText? = null
    private var messageView: AppCompatTextView? = null
    private var reductionToggle: ToggleButton? = null
    private var cancelView: AppCompatTextView? = null
    private var confirmView: AppCompatTextView? = null
    
    private var listener: OnDialogButtonListener? = null
    
    /**
     * The order matters: the no-title feature must be requested before setContentView, and the
     * views must be bound before listeners are attached to them.
     */
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(View.inflate(context, R.layout.dialog_price_reminder, null))
        
        initViews()
        setupClickListeners()
    }
    
    private fun initViews() {
        titleView = findViewById(R.id.tv_title)
        introView = findViewById(R.id.tv_introduction)
        contentView = findViewById(R.id.tv_content)
        inputEdit = findViewById(R.id.et_input)
        messageView = findViewById(R.id.tv_message_alert)
        reductionToggle = findViewById(R.id.tb_price_reduction_check)
        cancelView = findViewById(R.id.tv_cancel)
        confirmView = findViewById(R.id.tv_confirm)

        setCanceledOnTouchOutside(cancelOnTouchOutside)
    }
    
    private fun setupClickListeners() {
        cancelView?.setOnClickListener {
            // The listener is called before dismiss, so it can still read getInputText while the
            // dialog is showing.
            listener?.onButtonClick(this, BUTTON_CANCEL)
            dismiss()
        }
        
        confirmView?.setOnClickListener {
            listener?.onButtonClick(this, BUTTON_CONFIRM)
            dismiss()
        }
        
        // The branches depend on the toggle's checked value as read when the click handler runs.
        // False with no stored phone number leads to binding, true leads to closing, and false
        // with a number leads to opening.
        reductionToggle?.setThrottledClickListener(1000L) {
            val loadCache = SystemUserCache.instance.loadCache()
            // Without a bound phone number, turning the reminder on first asks to bind one
            if (TextUtils.isEmpty(loadCache?.tel) && reductionToggle?.checked == false) {
                // The binding path only launches the bind activity and reports nothing to this
                // dialog's listener.
                DialogFactory.createTipDialog(
                    context,
                    context.getString(R.string.open_sms_reminder),
                    context.getString(R.string.not_bind_phone_tips),
                    context.getString(R.string.reminder_method),
                    context.getString(R.string.cancel),
                    context.getString(R.string.str_go_binding),
                    object : MessageDialog.ConfirmDialogListener {
                        override fun onViewClick(messageDialog: MessageDialog?, button: Int) {
                            // The action runs only when the MessageDialog reports button value 3;
                            // any other value does nothing here.
                            if (button == 3) {
                                ActivityLauncher.startActivity(
                                    "com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity",
                                    context
                                )
                            }
                        }
                    }
                ).show()
            } else if (reductionToggle?.checked == true) {
                // Turning the reminder off asks for a second confirmation. BUTTON_CLOSE reaches
                // the listener only from that dialog, and this dialog stays open.
                DialogFactory.createConfirmDialog(
                    context,
                    context.getString(R.string.close_sms_reminder),
                    context.getString(R.string.after_closing_tips),
                    context.getString(R.string.cancel_close),
                    context.getString(R.string.confirm_close),
                    object : MessageDialog.ConfirmDialogListener {
                        override fun onViewClick(messageDialog: MessageDialog?, button: Int) {
                            if (button == 3) {
                                listener?.onButtonClick(this@PriceReminderDialog, BUTTON_CLOSE)
                            }
                        }
                    }
                ).show()
            } else {
                // The bound number is reloaded from the cache rather than reusing loadCache from
                // above, and it is passed through ValidationUtils.maskMiddle before it is shown.
                DialogFactory.createTipDialog(
                    context,
                    context.getString(R.string.open_sms_reminder),
                    context.getString(R.string.after_opening_tips),
                    context.getString(
                        R.string.current_bind_phone,
                        ValidationUtils.maskMiddle(
                            SystemUserCache.instance.loadCache()?.tel
                        )
                    ),
                    context.getString(R.string.cancel_opening),
                    context.getString(R.string.confirm_on),
                    object : MessageDialog.ConfirmDialogListener {
                        override fun onViewClick(messageDialog: MessageDialog?, button: Int) {
                            if (button == 3) {
                                listener?.onButtonClick(this@PriceReminderDialog, BUTTON_OPEN)
                            }
                        }
                    }
                ).show()
            }
        }
    }

    fun setListener(l: OnDialogButtonListener?) {
        listener = l
    }

    fun getListener(): OnDialogButtonListener? {
        return listener
    }
    
    /**
     * Returns an empty string rather than null when the edit field is missing or holds no text.
     */
    fun getInputText(): String {
        return inputEdit?.text?.toString() ?: ""
    }
    
    fun getReductionToggle(): ToggleButton? {
        return reductionToggle
    }
    
    /**
     * Each with* setter returns this dialog for chaining. A null argument is ignored, so the
     * layout's existing text stays.
     */
    fun withTitle(title: String?) = apply {
        title?.let { titleView?.text = it }
    }

    fun withMessage(message: String?) = apply {
        message?.let { messageView?.text = it }
    }

    fun withContent(content: CharSequence?) = apply {
        // The content is turned into a String before formatting, so any spans on a CharSequence
        // that is passed in are dropped before TextFormatter.format runs.
        content?.let { contentView?.text = TextFormatter.format(it.toString()) }
    }

    fun withIntroduction(introduction: String?) = apply {
        introduction?.let { introView?.text = it }
    }

    fun withInput(input: String?) = apply {
        input?.let {
            inputEdit?.setText(it)
            // Moves the cursor to the end of the inserted text; for example, the input "120" gives
            // selection 3.
            inputEdit?.setSelection(inputEdit?.text.toString().length)
        }
    }

    /**
     * Unlike the text setters, this one always changes state: false toggles the button off
     * explicitly.
     */
    fun withReductionChecked(checked: Boolean) = apply {
        if (checked)
            reductionToggle?.toggleOn()
        else
            reductionToggle?.toggleOff()
    }

    /**
     * Has the same effect as setListener but returns the dialog for chaining.
     */
    fun withListener(listener: OnDialogButtonListener?) = apply {
        this.listener = listener
    }
}
