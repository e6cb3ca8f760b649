/*
 * Builds a full-width, untitled dialog from an inflated layout that shows a title, content, an
 * optional reward count and two buttons. The init block styles the window, sets the content view,
 * looks up the child views and then attaches click handlers, so every chained setter called after
 * construction writes into views that are already bound. Each setter returns the same instance so
 * calls can be chained. A click on either button reports BUTTON_LEFT or BUTTON_RIGHT to whatever
 * listener is set at that moment and then dismisses the dialog. Instances come only from the two
 * create functions, because the constructor is private.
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
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import app.config4.WindowUtils
import com.torvenix.pellanix.basecommons.R

/** Dialog showing a real-name authentication reward with left and right buttons. */
class AuthRewardDialog private constructor(
    context: Context,
    private val cancelOnOutside: Boolean,
) : Dialog(context) {

    /**
     * Each view reference stays null until bindViews runs in init. The setters use safe calls, so
     * if an id is missing from the layout, that setter does nothing instead of throwing.
     */
    private var titleView: TextView? = null
    private var contentView: TextView? = null
    private var leftButton: TextView? = null
    private var rightButton: TextView? = null
    private var twoButtonLayout: LinearLayout? = null
    private var rewardLayout: LinearLayout? = null
    private var rewardNumView: TextView? = null
    private var splitView: View? = null

    private var rewardAmount: String? = null
    /**
     * Assigned exactly once in init to the inflated layout, which is then passed to
     * setContentView.
     */
    private val rootView: View
    /**
     * Read at click time rather than at bind time, so a listener assigned after construction,
     * directly or through withListener, still receives both button clicks.
     */
    var listener: ButtonListener? = null

    init {
        // Styling is skipped when the dialog has no window. The width update below uses safe calls
        // for the same reason.
        val window = this.window
        if (window != null) {
            WindowUtils.setWindowStyle(0, window)
        }
        // Must run before setContentView further down, because Android rejects window feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The attributes are read, widened to MATCH_PARENT and written back. Changing the copy
        // alone would not resize the window.
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params

        // Inflated with a null parent, so the root's layout attributes get no parent LayoutParams.
        // The full width comes from the window attributes set above.
        rootView = View.inflate(context, R.layout.dialog_real_authentication_reward, null)
        setContentView(rootView)
        bindViews()
        bindClickListeners()
    }

    /**
     * Public, but it relies on setContentView having already run in init. A later call looks up
     * the same ids again and reapplies cancelOnOutside.
     */
    fun bindViews() {
        titleView = findViewById(R.id.tv_title)
        contentView = findViewById(R.id.tv_content)
        leftButton = findViewById(R.id.tv_left)
        rightButton = findViewById(R.id.tv_right)
        twoButtonLayout = findViewById(R.id.ll_two_btn)
        rewardLayout = findViewById(R.id.ll_reward_bean)
        rewardNumView = findViewById(R.id.tv_real_reward_num)
        splitView = findViewById(R.id.view_split)
        // create(context) passes false, so a dialog from the one-argument factory never closes on
        // an outside touch.
        setCanceledOnTouchOutside(cancelOnOutside)
    }

    /**
     * Null, an empty string and the exact string "0" all hide the reward row. For example, "12"
     * shows the row with text 12, while "" and "0" set it to GONE. The check is a plain string
     * comparison, so only the exact string "0" counts as zero.
     */
    fun setRewardNum(rewardNum: String?): AuthRewardDialog {
        if (!TextUtils.isEmpty(rewardNum) && !TextUtils.equals("0", rewardNum)) {
            rewardLayout?.visibility = View.VISIBLE
            rewardNumView?.text = rewardNum
        } else {
            rewardLayout?.visibility = View.GONE
        }
        return this
    }

    /**
     * A null argument leaves the button's current text unchanged rather than clearing it. The
     * other text setters follow the same rule.
     */
    fun setLeftSpannable(spannableStringBuilder: SpannableStringBuilder?): AuthRewardDialog {
        if (spannableStringBuilder == null) return this
        leftButton?.text = spannableStringBuilder
        return this
    }

    fun setLeftText(textStr: String?): AuthRewardDialog {
        if (textStr == null) return this
        leftButton?.text = textStr
        return this
    }

    fun setRightSpannable(spannableStringBuilder: SpannableStringBuilder?): AuthRewardDialog {
        if (spannableStringBuilder == null) return this
        rightButton?.text = spannableStringBuilder
        return this
    }

    fun setRightText(textStr: String?): AuthRewardDialog {
        if (textStr == null) return this
        rightButton?.text = textStr
        return this
    }

    /**
     * Only this content setter enables link handling. setContentText does not reset the movement
     * method, so a LinkMovementMethod set here earlier stays in place.
     */
    fun setContentSpannable(text: SpannableStringBuilder?): AuthRewardDialog {
        if (text == null) return this
        contentView?.text = text
        // A transparent highlight hides the colour that TextView would otherwise paint behind a
        // tapped link.
        contentView?.highlightColor = Color.TRANSPARENT
        // LinkMovementMethod makes ClickableSpans in the text respond to taps. Without it, links
        // in the spannable would render but not react.
        contentView?.movementMethod = LinkMovementMethod.getInstance()
        return this
    }

    fun setContentText(text: CharSequence?): AuthRewardDialog {
        if (text == null) return this
        contentView?.text = text
        return this
    }

    /**
     * Called once from init after bindViews. If it ran before bindViews, both buttons would still
     * be null and no handler would be attached.
     */
    fun bindClickListeners() {
        leftButton?.setOnClickListener { view ->
            listener?.onClick(this@AuthRewardDialog, BUTTON_LEFT)
            // Dismissal comes after the callback, so the listener can still read or change the
            // dialog before it closes.
            dismiss()
        }
        rightButton?.setOnClickListener { view ->
            listener?.onClick(this@AuthRewardDialog, BUTTON_RIGHT)
            dismiss()
        }
    }

    /**
     * Chainable alternative to assigning listener directly. A later call replaces the earlier
     * listener.
     */
    fun withListener(listener: ButtonListener?): AuthRewardDialog {
        this.listener = listener
        return this
    }

    fun setTitleText(title: String?): AuthRewardDialog {
        if (title == null) return this
        titleView?.text = title
        return this
    }

    interface ButtonListener {
        /**
         * In the calls made by this class, dialog is always this instance and id is BUTTON_LEFT or
         * BUTTON_RIGHT.
         */
        fun onClick(dialog: AuthRewardDialog?, id: Int)
    }

    companion object {
        /**
         * These are the ids passed to ButtonListener.onClick. The values are not consecutive, so
         * compare against the constants rather than assuming a range.
         */
        const val BUTTON_LEFT = 1
        const val BUTTON_RIGHT = 3

        /**
         * Same as create(context, false): touching outside the dialog does not cancel it.
         */
        fun create(context: Context): AuthRewardDialog {
            return AuthRewardDialog(context, false)
        }

        /**
         * cancelOnOutside only controls setCanceledOnTouchOutside. Cancelling with the back key
         * keeps Dialog's default behaviour.
         */
        fun create(context: Context, cancelOnOutside: Boolean): AuthRewardDialog {
            return AuthRewardDialog(context, cancelOnOutside)
        }
    }
}
