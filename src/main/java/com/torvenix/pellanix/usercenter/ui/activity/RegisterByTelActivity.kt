/*
 * Runs phone-number registration in two server round trips, driven by the integer events the view
 * model posts to eventLiveData. Tapping "get code" stores the phone and calls checkPhone. Event 4
 * then sends the SMS code, and event 1 starts a 60-second countdown on the button. "Next step"
 * validates the fields, stores captcha and password, and calls checkIdentifyingCode. Event 2
 * submits registration, and event 3 saves the user, posts a RegisterEvent and closes the screen.
 * The phone, captcha and password fields carry values between these click and event handlers, and
 * messageLiveData reports failures as toasts or a dialog.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.Observer
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.SimpleUser
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.ActivityRegisterByTelBinding
import com.torvenix.pellanix.usercenter.event.RegisterEvent
import com.torvenix.pellanix.usercenter.vm.RegisterBytelVM
import app.common.ActivityLauncher
import app.common.AppInfoProvider
import app.common.PublicParamsUtils
import app.common.SystemUtil
import app.common.ToastUtils
import app.common.EventTracker
import app.common.UserProtocolHelper
import app.common.UserStore
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import app.util3.TextFormatter
import org.greenrobot.eventbus.EventBus
import com.google.android.material.internal.TextWatcherAdapter

class RegisterByTelActivity : BmBaseActivity<ActivityRegisterByTelBinding>() {

    /**
     * Written by the get-code click and again when event 2 arrives, so registration uses whatever
     * is in the phone field at that moment.
     */
    private var phone: String? = null
    /**
     * Set only by the next-step click and read when event 2 builds the registration request; it is
     * null until that click.
     */
    private var captcha: String? = null
    private var password: String? = null
    private var viewModel: RegisterBytelVM? = null
    /**
     * Seconds left before a new code can be requested; the countdown handler decrements it and
     * puts it back to 60 when it reaches 0.
     */
    private var countdownSeconds = 60
    /**
     * When the phone input reaches exactly this many characters, focus moves to the code field.
     */
    private val phoneLength = 11

    /**
     * Each message decrements the counter, shows it on the button and schedules another message
     * one second later while the counter is above 0. The first message is sent with no delay, so
     * the button shows 59s at once. After 59 more delayed messages the counter hits 0, and the
     * button text and enabled state are restored.
     */
    private class CountdownHandler(looper: Looper, private val activity: RegisterByTelActivity) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            activity.countdownSeconds--
            activity.binding?.getIdentifyingCodeText?.text = TextFormatter.stringUtils.fromHtml("<font color='#ff0000'>${activity.countdownSeconds}s后</font><font color='#000000'>重新获取</font>")
            // Keeps the button disabled for every tick so a new code cannot be requested during
            // the countdown.
            activity.binding?.getIdentifyingCodeText?.isEnabled = false
            if (activity.countdownSeconds > 0) {
                val message = obtainMessage()
                this.sendMessageDelayed(message, 1000L)
            } else {
                activity.countdownSeconds = 60
                activity.binding?.getIdentifyingCodeText?.setText(R.string.get_identifying_code)
                activity.binding?.getIdentifyingCodeText?.isEnabled = true
            }
        }
    }

    /**
     * Built at construction from the current thread's Looper and null if that thread has none. It
     * holds the activity reference, so onDestroy clears its queue.
     */
    @SuppressLint("HandlerLeak")
    val handler: Handler? = Looper.myLooper()?.let { CountdownHandler(it, this) }

    override fun observe() {
        viewModel?.eventLiveData?.observe(this, Observer {
            // Every event hides the progress dialog first, whichever branch runs after it.
            this.dismissProgressDialog()
            when (it) {
                1 -> {
                    EventTracker.helper.sendEventWithValue(this, "手机号注册页面", "验证码成功发送到手机号码上")
                    // Sent without delay so the first tick happens now; the handler schedules the
                    // rest itself.
                    handler?.let { countdown -> countdown.sendMessage(countdown.obtainMessage()) }
                    ToastUtils.showToastWithResId(this, R.string.send_identifying_code_to_tel_success)
                }
                2 -> {
                    //注册调用
                    phone = binding?.telInput?.text.toString().trim()
                    password = binding?.passwordInput?.text.toString().trim()

                    val params = PublicParamsUtils.getStringRequestParams(this)
                    params["autogenerationUsername"] = "true"
                    params["phone"] = phone.toString()
                    params["password"] = password.toString()
                    params["smsCaptcha"] = captcha ?: ""
                    viewModel?.registerPhone(params)
                }
                4 ->{
                    //验证码发送
                    val params = PublicParamsUtils.getRequestParams(this)
                    // Uses the phone stored by the get-code click; falls back to an empty string
                    // if it was never set.
                    params["mobile"] = phone ?: ""
                    params["identityType"] = "pellanix"
                    params["imei"] = SystemUtil.getImei(this)
                    viewModel?.send2Mobile(params)
                }
                3->{
                    // Saves the credentials locally and broadcasts them on EventBus before
                    // finishing, so any subscriber gets the new phone and password after this
                    // screen closes.
                    UserStore.saveUser(SimpleUser(phone, password))
                    EventTracker.helper.sendEventWithValue(
                        this,
                        "用户注册成功",
                        phone ?: ""
                    )
                    ToastUtils.showToast(this, "注册成功")
                    EventBus.getDefault().post(RegisterEvent(phone ?: "", password ?: ""))
                    finish()
                }
                else -> {
                }
            }
        })


        // Failure path: codes 1 and 3 expect msg.obj to be a String message, code 2 shows a fixed
        // wrong-code toast, and code 4 is handled only for one server code.
        viewModel?.messageLiveData?.observe(this, Observer<Message> {
            this.dismissProgressDialog()
            it?.let { msg ->
                when (msg.what) {
                    1 -> {
                        EventTracker.helper.sendEventWithValue(
                            this, "手机号注册页面",
                            "验证码发送到手机上失败"
                        )
                        ToastUtils.showToast(this, msg.obj as String)
                    }
                    2 -> ToastUtils.showToastWithResId(this, R.string.err_identifying_code)
                    3 -> {
                        EventTracker.helper.sendEventWithValue(
                            this,
                            "用户注册失败",
                            phone ?: ""
                        )
                        ToastUtils.showToast(this, msg.obj as String)
                    }
                    4 -> {
                        // Only this specific value in msg.obj opens the confirm dialog; any other
                        // value under code 4 is ignored silently.
                        if (msg.obj == 20902002) {
                            DialogFactory.createConfirmDialog(
                                this, this.getString(R.string.tel_is_exist),
                                this.getString(R.string.collect_cancel), this.getString(R.string.go_login),
                                object : MessageDialog.ConfirmDialogListener {
                                    override fun onViewClick(dialog: MessageDialog?, which: Int) {
                                        // Only a click reported with which == 3 closes this
                                        // screen; the cancel button leaves the user on the form.
                                        if (which == 3) {
                                            finish()
                                        }
                                    }
                                }
                            ).show()
                        }
                    }
                    else -> {
                    }
                }
            }
        })

        // A false switch hides the username-registration link; true leaves it as the layout sets
        // it.
        viewModel?.registerSwitchLiveData?.observe(this) { switch ->
            if (!switch)binding?.usernameText?.visibility = View.GONE
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Drops pending countdown ticks so none runs against this activity after it is destroyed.
        handler?.removeCallbacksAndMessages(null)
    }


    private fun bindListeners() {
        binding?.run{
            actionBar?.backBtn?.setOnClickListener {
                finish()
            }

            telInput?.addTextChangedListener(object : TextWatcherAdapter() {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    super.beforeTextChanged(s, start, count, after)
                    // Hides the phone error as soon as the user edits the field again.
                    binding?.telErrText?.visibility = View.INVISIBLE
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    super.onTextChanged(s, start, before, count)
                    // Equality rather than at-least means the focus jump happens only when the
                    // 11th character is typed, not on later edits.
                    if (s.toString().length == phoneLength) {
                        binding?.identifyingCodeInput?.isFocusable = true
                        binding?.identifyingCodeInput?.isFocusableInTouchMode = true
                        binding?.identifyingCodeInput?.requestFocus()
                    }
                }
            })

            passwordInput?.addTextChangedListener(object : TextWatcherAdapter() {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    super.beforeTextChanged(s, start, count, after)
                    binding?.passwordErrText?.visibility = View.INVISIBLE
                }
            })

            identifyingCodeInput?.addTextChangedListener(object : TextWatcherAdapter() {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    super.beforeTextChanged(s, start, count, after)
                    binding?.identifyingCodeErrText?.visibility = View.INVISIBLE
                }
            })

            userAgreementText?.setOnClickListener {
                //点击用户协议
                EventTracker.helper.sendEventWithValue(
                    this@RegisterByTelActivity, "手机号注册页面",
                    "用户协议"
                )
                val bundle = Bundle()
                bundle.putString("url", AppInfoProvider.userAgreementUrl(this@RegisterByTelActivity))
                bundle.putString("title", this@RegisterByTelActivity.getString(R.string.about_user))
                ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.pellanix.ui.activity.NativeWebViewActivity", this@RegisterByTelActivity)
            }

            privacyAgreementText?.setOnClickListener {
                //隐私政策
                EventTracker.helper.sendEventWithValue(
                    this@RegisterByTelActivity, "手机号注册页面",
                    "隐私政策"
                )
                val bundle = Bundle()
                bundle.putString("url", AppInfoProvider.privacyPolicyUrl(this@RegisterByTelActivity))
                bundle.putString("title", this@RegisterByTelActivity.getString(R.string.bm_privacy_policy))
                ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.pellanix.ui.activity.NativeWebViewActivity", this@RegisterByTelActivity)
            }

            // Checks phone, then code, then password, and shows only the first error it finds.
            // Requests start only after all three are non-empty.
            nextStepButton?.setOnClickListener {
                EventTracker.helper.sendEventWithValue(
                    this@RegisterByTelActivity, "手机号注册页面", "下一步"
                )
                val tel = binding?.telInput?.text.toString().trim()
                password = binding?.passwordInput?.text.toString().trim()
                captcha = binding?.identifyingCodeInput?.text.toString().trim()

                when {
                    tel.isEmpty() -> {
                        binding?.telErrText?.setText(R.string.empty_tel)
                        binding?.telErrText?.visibility = View.VISIBLE
                    }
                    captcha.isNullOrEmpty() -> {
                        binding?.identifyingCodeErrText?.setText(R.string.empty_identifying_code)
                        binding?.identifyingCodeErrText?.visibility = View.VISIBLE
                    }
                    password.isNullOrEmpty() -> {
                        binding?.passwordErrText?.setText(R.string.empty_password)
                        binding?.passwordErrText?.visibility = View.VISIBLE
                    }
                    else -> {
                        //如果没同意用户隐私协议
                        if (binding?.agreementCheckBox?.isChecked == false) {
                            UserProtocolHelper.showProtocolDialog(this@RegisterByTelActivity) {
                                binding?.agreementCheckBox?.isChecked = true
                                // This starts the code check; registration itself happens later,
                                // when the view model posts event 2.
                                viewModel?.checkIdentifyingCode(tel, captcha?:"")
                                showProgressDialog(resources.getString(R.string.loading))
                            }
                        } else {
                            viewModel?.checkIdentifyingCode(tel, captcha?:"")
                            showProgressDialog(resources.getString(R.string.loading))
                        }
                    }
                }
            }

            usernameText?.setOnClickListener {
                EventTracker.helper.sendEventWithValue(
                    this@RegisterByTelActivity, "手机号注册页面",
                    "使用用户名注册"
                )
                ActivityLauncher.startActivity2(
                    "com.torvenix.pellanix.usercenter.ui.activity.RegisterByUserNameActivity", this@RegisterByTelActivity
                )
                // Closes this screen after starting the username-registration screen.
                finish()
            }
            getIdentifyingCodeText?.setOnClickListener {
                EventTracker.helper.sendEventWithValue(
                    this@RegisterByTelActivity, "手机号注册页面",
                    "获取验证码"
                )
                // Stored here because the event-4 handler reads this field to send the SMS, not
                // the input.
                phone = binding?.telInput?.text.toString().trim()
                if (phone.isNullOrEmpty()) {
                    binding?.telErrText?.setText(R.string.empty_tel)
                    binding?.telErrText?.visibility = View.VISIBLE
                } else {
                    val params = PublicParamsUtils.getRequestParams(this@RegisterByTelActivity)
                    params["phone"] = phone ?: ""
                    // Checks the number first; the SMS is sent only if the view model later posts
                    // event 4.
                    viewModel?.checkPhone(params)
                    showProgressDialog(resources.getString(R.string.loading))
                }
            }
            passwordToggle?.setOnClickListener {
                val toggle = binding?.passwordToggle
                // A checked toggle shows the password as plain text, and an unchecked one masks it
                // again.
                if (toggle?.isChecked==true){
                    binding?.passwordInput?.transformationMethod = HideReturnsTransformationMethod.getInstance()
                }else{
                    binding?.passwordInput?.transformationMethod = PasswordTransformationMethod.getInstance()
                }
            }
        }

    }

    @SuppressLint("SetTextI18n")
    private fun init() {
        binding?.run{
            // Builds the agreement label from the app name at runtime, which is why the i18n lint
            // warning is suppressed.
            userAgreementText?.text = "${AppInfoProvider.appName(this@RegisterByTelActivity)}用户协议"
            actionBar?.setActionBarBackgroundColor("#ffffff")
            actionBar?.setBackBtnResource(R.drawable.back_black)
        }
    }

    override fun getClassName(): String {
        return getString(R.string.phone_regist)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_register_by_tel
    }

    /**
     * Sets up the views before attaching listeners to them.
     */
    override fun initView() {
        init()
        bindListeners()
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(RegisterBytelVM::class.java)
    }

    override fun loadData() {
        // Asks the server for the switch that observe() uses to show or hide the
        // username-registration link.
        viewModel?.getUserNameRegisterSwitch("auto_register_channel_blacklist")
    }
}
