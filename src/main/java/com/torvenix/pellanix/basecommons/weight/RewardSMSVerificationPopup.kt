/*
 * A bottom-sheet popup that collects a four-character SMS code in one of three modes, chosen by
 * the constructor's type: the UP panel, binding a new phone number, or verifying the cached
 * number. onCreate finds the views, switches layout and texts by mode, reads the cached phone
 * number and wires the clicks. The popup does no network work itself: it calls the listener
 * lambdas, and the caller reports back through handleCodeResult and startCountdown. Those two
 * methods close the shared loading dialog and start the 60-second resend countdown.
 */
package com.torvenix.pellanix.basecommons.weight

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.common.ToastUtils
import app.common2.ValidationUtils
import app.dialog2.DialogFactory
import app.extensions.countDownCoroutines
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.lxj.xpopup.core.BottomPopupView

/**
 * The constructor takes lambdas besides the Context, so the view cannot be inflated from XML and
 * must be built in code.
 */
@SuppressLint("ViewConstructor")
class RewardSMSVerificationPopup(
    context: Context,
    private val type: Int = 1,
    private val sendCodeListener: (tel: String) -> Unit,
    private val checkCodeListener: (tel: String, code: String) -> Unit,
    private val verifyPhoneListener: ((tel: String) -> Unit)? = null,
    private val bindPhoneListener: ((tel: String, code: String) -> Unit)? = null,
) : BottomPopupView(context) {

    private var closeIcon: AppCompatImageView? = null

    /**
     * The game info views are found in initViews but never filled in this class.
     */
    private var gameIcon: BmRoundCardImageView? = null
    private var gameName: AppCompatTextView? = null
    private var gameVersion: AppCompatTextView? = null
    private var gameSize: AppCompatTextView? = null
    private var gameUpdateTime: AppCompatTextView? = null

    /**
     * These views belong to the UP panel, used only when type is TYPE_UP.
     */
    private var verifyCodeInput: AppCompatEditText? = null
    private var sendCodeButton: AppCompatButton? = null
    private var checkCodeButton: AppCompatTextView? = null
    private var phoneMsgText: AppCompatTextView? = null

    /**
     * These views belong to the bind/verify panel, used for TYPE_BIND and TYPE_VERIFICATION.
     */
    private var upParentLayout: ConstraintLayout? = null
    private var bindOrVerifyLayout: LinearLayout? = null
    private var titleText: AppCompatTextView? = null
    private var hintText: AppCompatTextView? = null
    private var phoneText: AppCompatTextView? = null
    private var phoneInput: ClearEditText? = null
    private var codeInput: ClearEditText? = null
    private var codeButton: AppCompatTextView? = null
    private var cancelButton: AppCompatTextView? = null
    private var confirmButton: AppCompatTextView? = null
    /**
     * Built in initPhoneInfo. It is shown before a send-code or verify-phone call and cancelled by
     * handleCodeResult on failure or by startCountdown.
     */
    private var loadingDialog: Dialog? = null
    private val countdownSeconds = 60

    // 手机号码
    private var phoneNumber: String = ""


    // 类型：1 UP、2 绑定手机号、3 验证手机号
    val TYPE_UP = 1
    val TYPE_BIND = 2
    val TYPE_VERIFICATION = 3

    override fun getImplLayoutId(): Int = R.layout.popup_reward_sms_verification

    /**
     * The order matters: views must be found before initPhoneInfo sets their texts, and the
     * loading dialog must exist before any click handler can show it.
     */
    override fun onCreate() {
        initViews()
        initPhoneInfo()
        bindClickListeners()
    }

    private fun initViews() {
        closeIcon = findViewById(R.id.iv_close)

        gameIcon = findViewById(R.id.iv_game_icon)
        gameName = findViewById(R.id.tv_game_name)
        gameVersion = findViewById(R.id.tv_game_version)
        gameSize = findViewById(R.id.tv_game_size)
        gameUpdateTime = findViewById(R.id.tv_game_update_time)

        verifyCodeInput = findViewById(R.id.et_verify_code)
        sendCodeButton = findViewById(R.id.btn_get_verify_code)
        phoneMsgText = findViewById(R.id.tv_tel_phone_msg)
        checkCodeButton = findViewById(R.id.btn_check_verify_code)

        upParentLayout = findViewById(R.id.up_parent_layout)
        bindOrVerifyLayout = findViewById(R.id.phone_bind_or_verification_layout)
        titleText = findViewById(R.id.title)
        hintText = findViewById(R.id.hint)
        phoneText = findViewById(R.id.phone_text)
        phoneInput = findViewById(R.id.input_phone)
        codeInput = findViewById(R.id.input_et_code)
        codeButton = findViewById(R.id.click_code)
        cancelButton = findViewById(R.id.cancel)
        confirmButton = findViewById(R.id.confirm)


        if (type == TYPE_UP) {
            bindOrVerifyLayout?.visibility = View.GONE
            upParentLayout?.visibility = View.VISIBLE
        } else {
            bindOrVerifyLayout?.visibility = View.VISIBLE
            upParentLayout?.visibility = View.GONE
            if (type == TYPE_BIND) {
                titleText?.text = "绑定手机号"
                hintText?.text = "为避免风险，打赏需绑定手机号。"
                phoneText?.visibility = View.GONE
                phoneInput?.visibility = View.VISIBLE
                // Bind mode focuses the number field, while verify mode shows the masked cached
                // number and focuses the code field.
                phoneInput?.requestFocus()
                confirmButton?.text = "立即绑定"
            } else {
                titleText?.text = "验证手机号"
                hintText?.text = "为避免风险，打赏需验证手机号。"
                phoneText?.visibility = View.VISIBLE
                phoneInput?.visibility = View.GONE
                codeInput?.requestFocus()
            }
        }
    }

    /**
     * 初始化手机号码信息
     */
    private fun initPhoneInfo() {
        loadingDialog = DialogFactory.createLoadingBuilder(
            context, "请稍等"
        ).create()
        val currentInstance = SystemUserCache.getCurrentInstance()
        // With no cached user or no tel, phoneNumber is empty and the masked text is built from an
        // empty string.
        phoneNumber = currentInstance?.tel ?: ""
        if (type == TYPE_UP) {
            phoneMsgText?.text = "请输入${ValidationUtils.maskMiddle(phoneNumber)}接收到的验证码"
        } else if (type == TYPE_VERIFICATION) {
            phoneText?.text = "手机号：${ValidationUtils.maskMiddle(phoneNumber)}"
        }
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        closeIcon?.setThrottledClickListener {
            dismiss()
        }
        cancelButton?.setThrottledClickListener {
            dismiss()
        }
        sendCodeButton?.setThrottledClickListener {
            requestVerificationCode()
        }
        checkCodeButton?.setThrottledClickListener {
            submitVerifyCode()
        }
        // In bind mode the typed number is first passed to verifyPhoneListener, and the code is
        // sent only after handleCodeResult(true). The other modes request a code for the cached
        // number straight away.
        codeButton?.setThrottledClickListener {
            if (type == TYPE_BIND) {

                phoneNumber = phoneInput?.text.toString()
                if (phoneNumber.isEmpty()) {
                    ToastUtils.showToast("请输入绑定的手机号")
                    return@setThrottledClickListener
                }
                loadingDialog?.show()
                // Only emptiness is checked here; any number validation happens in the listener,
                // which answers through handleCodeResult.
                verifyPhoneListener?.invoke(phoneNumber)
            } else {
                requestVerificationCode()
            }
        }
        confirmButton?.setThrottledClickListener {
            if (type == TYPE_BIND) {
                submitBindCode()
            } else {
                val verifyCode = codeInput?.text.toString()
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtils.showToast(context, "请输入验证码")
                    return@setThrottledClickListener
                }
                // Only the length is checked: "123" is rejected, while "12ab" passes and goes to
                // the listener.
                if (verifyCode.length != 4) {
                    ToastUtils.showToast(context, "请输入正确的验证码")
                    return@setThrottledClickListener
                }
                checkCodeListener(phoneNumber, verifyCode)
            }

        }
    }

    /**
     * 请求验证码
     */
    fun requestVerificationCode() {
        val userInstance = SystemUserCache.getCurrentInstance()
        // A code can only be requested when the cached user has a tel, so verify and UP modes stop
        // here for users with no bound number.
        if (TextUtils.isEmpty(userInstance?.tel)) {
            ToastUtils.showToast(context, "请先绑定手机号")
            return
        }
        loadingDialog?.show()
        // An empty string is passed, not the number; handleCodeResult is the path that passes
        // phoneNumber.
        sendCodeListener("")
    }

    /**
     * 手机号校验结果：成功则向该手机号发送验证码，失败则关闭加载框
     */
    fun handleCodeResult(
        isSuccess: Boolean
    ) {
        // A successful phone check sends the code to phoneNumber and leaves the loading dialog
        // open for startCountdown to close; a failure just closes the dialog.
        if (isSuccess) {
            sendCodeListener(phoneNumber)
        } else {
            loadingDialog?.cancel()
        }
    }

    /**
     * 开始倒计时
     */
    fun startCountdown(isSuccess: Boolean) {
        // The dialog is cancelled in both cases, so it never stays up after the send result
        // arrives.
        loadingDialog?.cancel()
        if (isSuccess) {
            // 禁用按钮并开始倒计时
            if (type == TYPE_UP) {
                sendCodeButton?.isEnabled = false
                // The button stays disabled until onFinish, so no new code can be requested
                // mid-countdown. The ticks run in the popup's lifecycleScope and rewrite the label
                // each second, starting from countdownSeconds.
                countDownCoroutines(countdownSeconds,
                    lifecycleScope,
                    onTick = { seconds ->
                        sendCodeButton?.text = "%d秒后重新获取".format(seconds)
                    },
                    onFinish = {
                        sendCodeButton?.text = "获取验证码"
                        sendCodeButton?.isEnabled = true
                    })
            } else {

                // Bind and verify modes count down on codeButton instead of the UP panel's
                // sendCodeButton.
                codeButton?.isEnabled = false
                countDownCoroutines(countdownSeconds,
                    lifecycleScope,
                    onTick = { seconds ->
                        codeButton?.text = "%d秒后重新获取".format(seconds)
                    },
                    onFinish = {
                        codeButton?.text = "获取验证码"
                        codeButton?.isEnabled = true
                    })
            }

        }
    }

    /**
     * 提交验证码
     */
    private fun submitVerifyCode() {
        // UP mode reads its own code field, verifyCodeInput, not codeInput.
        val verifyCode = verifyCodeInput?.text.toString()
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showToast(context, "请输入验证码")
            return
        }
        if (verifyCode.length != 4) {
            ToastUtils.showToast(context, "请输入正确的验证码")
            return
        }
        // 提交验证码
        checkCodeListener(phoneNumber, verifyCode)
    }

    /**
     * Reads the bind panel's code field. phoneNumber is the number captured at the last
     * code-button tap and is not read again from the input.
     */
    private fun submitBindCode() {


        val verifyCode = codeInput?.text.toString()
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showToast(context, "请输入验证码")
            return
        }
        if (verifyCode.length != 4) {
            ToastUtils.showToast(context, "请输入正确的验证码")
            return
        }

        // With no bindPhoneListener given, a valid code is silently dropped.
        bindPhoneListener?.invoke(phoneNumber, verifyCode)
    }

}
