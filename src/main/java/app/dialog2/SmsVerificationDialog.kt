/*
 * A confirmation dialog for SMS codes: it shows a title, content, an optional description and an
 * input field, and hands every button press to a single OnButtonClickListener as an action code.
 * The views are looked up once, in the constructor. The chainable setters only change the text and
 * visibility of those views. The get-code button starts no timer by itself; the caller must call
 * startCountdown, which disables that button and uses an Rx timer to count down on its label.
 * Stopping the dialog ends any running countdown and brings the button back.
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
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import app.util3.TextFormatter
import app.config4.WindowUtils
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Desc:短信验证弹窗
 */
class SmsVerificationDialog(context: Context, private val cancelableOnTouchOutside: Boolean) : Dialog(context) {
    /**
     * The inflated layout root; show asks it to lay out again before the window appears.
     */
    private val contentRoot: View

    private var titleView: AppCompatTextView? = null
    private var contentView: AppCompatTextView? = null
    private var describeView: AppCompatTextView? = null
    private var inputEditText: AppCompatEditText? = null

    private var verifyCodeButton: AppCompatButton? = null
    private var cancelView: AppCompatTextView? = null
    private var confirmView: AppCompatTextView? = null
    private val countdownSeconds = 30
    /**
     * Holds the running countdown subscription so that onStop can end it; it is replaced each time
     * startCountdown runs.
     */
    private var countdownDisposable: Disposable? = null

    private var listener: OnButtonClickListener? = null

    /**
     * Receives ACTION_CANCEL, ACTION_GET_CODE or ACTION_CONFIRM, with the dialog passed back so
     * the handler can read inputText or call dismiss.
     */
    interface OnButtonClickListener {
        fun onButtonClick(dialog: SmsVerificationDialog?, action: Int)
    }

    /**
     * The no-title feature is requested before setContentView, which Android requires. The views
     * are bound after the content is set, because findViewById can only find them once the layout
     * is attached.
     */
    init {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (window != null) {
            window?.let { WindowUtils.setFlags(0, it) }
        }
        contentRoot = View.inflate(context, R.layout.dialog_sms_verification, null)
        setContentView(contentRoot)
        val window = this.window
        window?.setWindowAnimations(R.style.IOSAnimStyle)
        bindViews()
        bindClickListeners()
    }

    /**
     * Every setter below works through these fields, so it must run before any of them. Otherwise
     * the ?. calls do nothing.
     */
    fun bindViews() {
        titleView = findViewById(R.id.tv_title)
        contentView = findViewById(R.id.tv_content)
        describeView = findViewById(R.id.tv_describe)
        inputEditText = findViewById(R.id.et_input)
        verifyCodeButton = findViewById(R.id.btn_get_verify_code)
        cancelView = findViewById(R.id.tv_cancel)
        confirmView = findViewById(R.id.tv_confirm)
        setCanceledOnTouchOutside(cancelableOnTouchOutside)
    }

    @SuppressLint("CheckResult")
    fun bindClickListeners() {
        // Cancel reports to the listener first and then dismisses, so the handler still sees the
        // dialog open.
        cancelView?.let { clickView ->
            setThrottledClickListener(clickView){
                listener?.onButtonClick(this@SmsVerificationDialog, ACTION_CANCEL)
                dismiss()
            }
        }

        // Confirm only reports the press; the dialog stays open until the listener calls dismiss.
        // This lets it reject a wrong code.
        confirmView?.let { clickView ->
            setThrottledClickListener(clickView){
                listener?.onButtonClick(this@SmsVerificationDialog, ACTION_CONFIRM)
            }
        }

        // Only reports ACTION_GET_CODE. The listener must call startCountdown after it sends the
        // SMS.
        verifyCodeButton?.let { clickView ->
            setThrottledClickListener(clickView){
                listener?.onButtonClick(this@SmsVerificationDialog, ACTION_GET_CODE)
            }
        }
    }

    fun getButtonListener(): OnButtonClickListener? = listener

    fun setButtonListener(listener: OnButtonClickListener?) {
        this.listener = listener
    }

    fun withButtonListener(listener: OnButtonClickListener?): SmsVerificationDialog {
        this.listener = listener
        return this
    }

    fun setTitleText(resId: Int) : SmsVerificationDialog {
        titleView?.setText(resId)
        return this
    }

    fun setTitleText(title: String?) : SmsVerificationDialog {
        if (title == null) return this
        titleView?.text = title
        return this
    }

    fun setContentText(resId: Int) : SmsVerificationDialog {
        contentView?.setText(resId)
        return this
    }

    fun setContentText(content: CharSequence?): SmsVerificationDialog {
        if (content == null) return this
        contentView?.text = content
        return this
    }

    fun setContentHtml(content: CharSequence?): SmsVerificationDialog {
        if (content == null) return this
        contentView?.text = TextFormatter.fromHtml(content.toString())
        return this
    }

    /**
     * A transparent highlight hides the tap flash on the spans. LinkMovementMethod is needed for
     * the clickable spans in the builder to get touches.
     */
    fun setContentTextWithLinks(content: SpannableStringBuilder?): SmsVerificationDialog {
        if (content == null) return this
        contentView?.text = content
        contentView?.highlightColor = Color.TRANSPARENT
        contentView?.movementMethod = LinkMovementMethod.getInstance()
        return this
    }

    /**
     * A non-null describe also makes the view visible. A null describe leaves both the text and
     * the visibility unchanged.
     */
    fun setDescribeText(describe: CharSequence?): SmsVerificationDialog {
        if (describe == null) return this
        describeView?.text = describe
        describeView?.visibility = View.VISIBLE
        return this
    }

    fun setDescribeText(describe: CharSequence?, textColor: Int): SmsVerificationDialog {
        if (describe == null) return this
        describeView?.text = describe
        describeView?.setTextColor(textColor)
        describeView?.visibility = View.VISIBLE
        return this
    }

    fun setInputHint(hint: String?): SmsVerificationDialog {
        if (hint == null) return this
        inputEditText?.hint = hint
        return this
    }

    /**
     * The cursor goes to the end of the new text, so typing goes on after the value that was set.
     */
    fun setInputText(value: String?): SmsVerificationDialog {
        if (value == null) return this
        inputEditText?.setText(value)
        inputEditText?.setSelection(value.length)
        return this
    }

    /**
     * Trims leading and trailing characters at or below the space character, which covers spaces
     * and control characters such as tabs and newlines.
     */
    val inputText: String
        get() = inputEditText?.text.toString().trim { it <= ' ' }

    fun startCountdown() {
        verifyCodeButton?.isEnabled = false
        // intervalRange(0, 31, 0, 1s) emits 0 at once and then 1 through 30 one second apart. The
        // map turns these into 30, 29, …, 0, so the label counts from 30 to 0 over about 30
        // seconds. On completion the label is restored and the button is enabled again.
        countdownDisposable = Observable.intervalRange(0, (countdownSeconds + 1).toLong(), 0, 1, TimeUnit.SECONDS)
            .map { value -> (countdownSeconds - value) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { seconds ->
                verifyCodeButton?.let { view ->
                    val str = String.format("%d秒后重新获取", seconds)
                    view.text = str
                }
            }
            .doOnComplete {
                verifyCodeButton?.text = "获取验证码"
                verifyCodeButton?.isEnabled = true
            }
            .subscribe()
    }

    fun setCancelText(resId: Int): SmsVerificationDialog{
        cancelView?.setText(resId)
        return this
    }

    fun setCancelText(text: SpannableStringBuilder?): SmsVerificationDialog {
        if (text == null) return this
        cancelView?.text = text
        return this
    }

    fun setCancelText(text: String?): SmsVerificationDialog {
        if (text == null) return this
        cancelView?.text = text
        return this
    }

    fun setConfirmText(resId: Int): SmsVerificationDialog {
        confirmView?.setText(resId)
        return this
    }

    fun setConfirmText(text: SpannableStringBuilder?): SmsVerificationDialog {
        if (text == null) return this
        confirmView?.text = text
        return this
    }

    fun setConfirmText(text: String?): SmsVerificationDialog {
        if (text == null) return this
        confirmView?.text = text
        return this
    }

    /**
     * The empty body skips super, so pressing back never closes the dialog. Only cancel, an
     * outside touch (when that is allowed) or a dismiss call closes it.
     */
    override fun onBackPressed() {
        // Disable back button
    }

    override fun show() {
        contentRoot.requestLayout()
        super.show()
    }

    /**
     * If the countdown is still running, it is disposed here and the button gets its original
     * label and enabled state back. This stops the timer from updating views after the dialog has
     * closed.
     */
    override fun onStop() {
        if (countdownDisposable?.isDisposed == false) {
            countdownDisposable?.dispose()
            verifyCodeButton?.text = "获取验证码"
            verifyCodeButton?.isEnabled = true
        }
        super.onStop()
    }

    companion object {
        const val ACTION_CANCEL = 1
        const val ACTION_GET_CODE = 2
        const val ACTION_CONFIRM = 3

        /**
         * Uses true for outside-touch cancelling, so a tap outside the dialog closes it.
         */
        @JvmStatic
        fun create(context: Context): SmsVerificationDialog {
            return SmsVerificationDialog(context, true)
        }

        @JvmStatic
        fun create(context: Context, cancelable: Boolean): SmsVerificationDialog {
            return SmsVerificationDialog(context, cancelable)
        }
    }
}
