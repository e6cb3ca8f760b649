/*
 * Builds a modal anti-addiction prompt from an inflated layout, configured through chained setters
 * that each return the dialog. Construction goes through the two create factories, and the init
 * block inflates the view, sets up the window, then binds views and click handlers, so every
 * setter works on views already looked up. The type value decides at construction whether the
 * close icon shows, and at click time whether closing dismisses the dialog. A shared-preferences
 * flag decides whether the reward row appears, and tapping the title opens
 * AppConstants.realNameHelpUrl in a web-view activity.
 */
package app.dialog2

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import app.common.ActivityLauncher
import app.common.SharedPrefsHelper
import app.constants.AppConstants
import app.util3.TextFormatter
import app.config4.WindowUtils

/**
 * type is mutable, but close-icon visibility reads it only once, in bindViews during init;
 * changing it later affects only the close click's dismissal check.
 */
class AntiAddictionDialog private constructor(
    context: Context,
    var type: Int,
    private val cancelable: Boolean
) : Dialog(context) {

    companion object {
        @JvmStatic
        fun create(
            context: Context,
            type: Int
        ): AntiAddictionDialog {
            // Defaults cancelable to true.
            return AntiAddictionDialog(context, type, true)
        }

        @JvmStatic
        fun create(
            context: Context,
            type: Int,
            cancelable: Boolean
        ): AntiAddictionDialog {
            return AntiAddictionDialog(context, type, cancelable)
        }

    }


    /**
     * Assigned in init before setContentView and kept so show can request its layout again.
     */
    private val rootView: View


    private var titleView: TextView? = null
    private var contentView: TextView? = null
    private var cancelView: ImageView? = null
    private var timeView: TextView? = null
    private var realNameButton: Button? = null
    private var rewardLayout: RelativeLayout? = null
    private var rewardNumView: TextView? = null

    init {
        rootView = View.inflate(context, R.layout.dialog_anti_addiction, null)

        // Must run before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.let {
            WindowUtils.setup(0, it)
        }


        setContentView(rootView)
        window?.setWindowAnimations(R.style.IOSAnimStyle)

        // bindViews must follow setContentView so findViewById finds the inflated views, and
        // bindActions must follow bindViews because its listeners attach to those fields; in the
        // reverse order the null-safe calls would attach nothing.
        bindViews()
        bindActions()
    }



    override fun show() {
        // Schedules a fresh layout pass of the inflated content every time before the dialog
        // appears.
        this.rootView.requestLayout()
        super.show()
    }

    /**
     * With no call to super, the back key never closes the dialog, whatever cancelable says.
     */
    override fun onBackPressed() {
        // 屏蔽返回键
    }


    private fun bindViews() {
        titleView = findViewById(R.id.tv_title)
        contentView = findViewById(R.id.tv_content)
        cancelView = findViewById(R.id.iv_cancel)
        timeView = findViewById(R.id.tv_anti_addiction_time)
        realNameButton = findViewById(R.id.btn_game_real_name)
        rewardLayout = findViewById(R.id.rl_anti_addiction_reward)
        rewardNumView = findViewById(R.id.tv_anti_addiction_reward_num)

        // setCancelable is never called, so outside touches are the only behaviour the cancelable
        // flag controls.
        setCanceledOnTouchOutside(cancelable)

        //此标便设置对应的弹框按钮是否存在
        when (type) {
            // Types outside 1 to 5 leave the close icon at whatever visibility the layout
            // declares.
            1, 2, 4 -> cancelView?.visibility =
                View.VISIBLE

            3, 5 -> cancelView?.visibility =
                View.GONE
        }

        // Both values are read as strings and the reward row shows only when the state is exactly
        // "0", with the count shown as stored: state "0" and count "30" displays 30, while state
        // "1" hides the row.
        val task_state =
            SharedPrefsHelper.getStringOrEmpty("stand_alone_game_anti_addiction_switch_task_state")
        val bmd_count =
            SharedPrefsHelper.getStringOrEmpty("stand_alone_game_anti_addiction_switch_bmd_count")
        Log.i("Sam.Reed", "AntiAddictionDialog task_state=$task_state, bmd=$bmd_count")
        if ("0" == task_state) {
            rewardLayout?.visibility = View.VISIBLE
            rewardNumView?.text = bmd_count
        } else {
            rewardLayout?.visibility = View.GONE
        }
    }

    private var forced = false


    /**
     * Like the other setters, returns this for chaining and does nothing if the view was not found
     * in the layout.
     */
    fun setContentRes(res:Int):AntiAddictionDialog {
        contentView?.setText(res)
        return this
    }

    /**
     * A null value leaves the current text unchanged; otherwise its string form is parsed as HTML
     * through TextFormatter.
     */
    fun setContentHtml(value:CharSequence?):AntiAddictionDialog {
        if(value == null){
            return this
        }
        contentView?.text =
            TextFormatter.stringUtils.fromHtml(value.toString())
        return this
    }



    fun setContentText(value:CharSequence?):AntiAddictionDialog {
        if(value == null){
            return this
        }
        contentView?.text = value
        return this
    }


    @SuppressLint("CheckResult")
    private fun bindActions() {
        // The callback runs first, then the dialog dismisses unless type is 4, in which case it
        // stays open after the callback.
        cancelView?.setThrottledClickListener {
            cancelCallback?.invoke(this)
            if (type != 4) {
                dismiss()
            }
        }

        // The real-name callback always runs before the dismissal check.
        realNameButton?.setThrottledClickListener {
            realNameCallback?.invoke(this)
            if (!forced || type != 5) {
                dismiss()
            }
        }

        // Launches the web-view activity by class name, passing the URL under the bundle key
        // "url".
        titleView?.setThrottledClickListener {
            val bundle = Bundle()
            bundle.putString("url", AppConstants.realNameHelpUrl)
            ActivityLauncher.startActivityWithBundle(
                bundle,
                "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity",
                context
            )
        }
    }

    fun setTitleRes(res:Int):AntiAddictionDialog {
        titleView?.setText(res)
        return this
    }

    fun setTitleText(value:String?):AntiAddictionDialog {
        if(value ==null){
            return  this
        }
        titleView?.text = value
        return this
    }


    /**
     * Set after construction, so it can be supplied after create; while it is null a close tap
     * only does the dismissal step.
     */
    var cancelCallback: ((AntiAddictionDialog) -> Unit)? = null
    fun withCancelCallback(callback: ((AntiAddictionDialog) -> Unit)?): AntiAddictionDialog {
        cancelCallback = callback
        return this
    }

    fun setContentSpannable(value: SpannableStringBuilder?): AntiAddictionDialog {
       if(value == null){
           return this
       }
        contentView?.text = value
        // LinkMovementMethod makes clickable spans in the text respond to taps, and the
        // transparent highlight colour hides the tint left on a tapped span.
        contentView?.highlightColor = Color.TRANSPARENT
        contentView?.setMovementMethod(LinkMovementMethod.getInstance())
        return this
    }

    var realNameCallback: ((AntiAddictionDialog) -> Unit)? = null

    fun setRealNameText(value: String?):AntiAddictionDialog {
        if(value == null){
            return this
        }
        realNameButton?.text = value
        return this
    }



    fun withRealNameCallback(callback: ((AntiAddictionDialog) -> Unit)?): AntiAddictionDialog {
        realNameCallback = callback
        return this
    }

    fun setTimeText(text: String?): AntiAddictionDialog {
        // Unlike the other setters, null or empty input hides the time view instead of being
        // ignored, and any non-empty text makes it visible again.
        if (text.isNullOrEmpty()) {
            timeView?.visibility = View.GONE
        } else {
            timeView?.text = text
            timeView?.visibility = View.VISIBLE
        }
        return this
    }
}
