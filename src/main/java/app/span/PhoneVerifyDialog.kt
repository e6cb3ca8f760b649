/*
 * A dialog that asks for a four-digit code sent to the user's bound phone, with the actual sending
 * and checking left to the two callbacks passed in. init sets the layout, looks up the views and
 * wires throttled clicks. The phone number is read from the cached user and shown masked. Sending
 * invokes send2Mobile and shows a loading dialog, which only startCountdown closes. startCountdown
 * also runs the resend countdown when told sending worked. Submitting validates locally, then
 * passes the phone and code to checkCode. The setters return the dialog so calls can be chained.
 */
package app.span

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.common.ActivityLauncher
import app.common.ToastUtils
import app.common2.ValidationUtils
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.forum.dialog.BaseDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 手机号验证码输入弹窗
 * 用于小号回收前的手机号校验，支持倒计时重发验证码。
 */
class PhoneVerifyDialog(
    mContext: Context?,
    private val send2Mobile: () -> Unit,
    private val checkCode: (String, String) -> Unit
) : BaseDialog(mContext) {

    /** 当前用户绑定的手机号 */
    private var phone: String = ""

    /** 关闭按钮 */
    var closeButton: AppCompatImageView? = null

    /** 获取验证码按钮 */
    var codeButton: AppCompatButton? = null

    /** 提交验证码按钮 */
    var checkButton: AppCompatTextView? = null

    /** 显示脱敏手机号的控件 */
    var phoneMsgView: AppCompatTextView? = null

    /** 验证码输入框 */
    var codeInput: AppCompatEditText? = null

    /** 弹窗标题控件 */
    var titleView: AppCompatTextView? = null

    /** 弹窗说明内容控件 */
    var contentView: AppCompatTextView? = null

    /** 倒计时秒数（默认 30 秒） */
    private val countdownSeconds: Int = 30

    /** 等待发送中的 loading Dialog */
    var loadingDialog: Dialog? = null

    init {
        // 设置点击外部不可取消
        setCanceledOnTouchOutside(false)
        this.mContext = mContext
        // requestWindowFeature has to come before setContentView. Android rejects window features
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.bm_dialog_phone_number_check)
        // initViews must follow setContentView, because each findViewById reads the layout just
        // set. bindClicks must follow initViews so the buttons it wires are already assigned.
        initViews()
        bindClicks()
    }

    /** 初始化视图控件，展示脱敏手机号 */
    private fun initViews() {
        // 创建 loading 弹窗
        loadingDialog = DialogFactory.createProgressDialog(context, "请稍等").create()

        closeButton = findViewById(R.id.iv_close)
        codeButton = findViewById(R.id.btn_get_verify_code)
        phoneMsgView = findViewById(R.id.tv_tel_phone_msg)
        checkButton = findViewById(R.id.btn_check_verify_code)
        codeInput = findViewById(R.id.et_verify_code)
        codeInput?.requestFocus()
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        titleView = findViewById(R.id.tv_verifiy_title)
        contentView = findViewById(R.id.tv_verifiy_content)

        // 获取并保存完整手机号，脱敏展示给用户
        phone = SystemUserCache.getCachedUser()?.tel ?: ""
        // phone keeps the full number for checkCode, while only the masked form is displayed. With
        // no cached user or no tel, it is the empty string, which submitCode treats as not bound.
        phoneMsgView?.text = ValidationUtils.maskMiddle(phone)
    }

    /** 为各按钮绑定防重复点击的点击事件 */
    @SuppressLint("CheckResult")
    private fun bindClicks() {
        closeButton?.setThrottledClickListener { dismiss() }
        codeButton?.setThrottledClickListener { sendVerifyCode() }
        checkButton?.setThrottledClickListener { submitCode() }
    }

    /**
     * 点击获取验证码时，先检查是否已绑定手机号；
     * 已绑定则执行发送回调并显示 loading 等待提示。
     */
    private fun sendVerifyCode() {
        /** 当前用户已绑定的手机号（可能为空） */
        val boundPhone = SystemUserCache.getCachedUser()?.tel
        // The cache is read again rather than the phone field, so a number bound after the dialog
        // opened is accepted here.
        if (TextUtils.isEmpty(boundPhone)) {
            // 未绑定手机号，提示用户先绑定
            ToastUtils.showShortToast(context, "请先绑定手机号")
            return
        }

        // 执行发送回调，展示 loading 等待
        send2Mobile.invoke()
        // The loading dialog stays up until startCountdown cancels it, whether or not sending
        // succeeded.
        loadingDialog?.show()
    }

    /**
     * 点击提交按钮时校验验证码；
     * 手机号为空则弹出引导绑定对话框；
     * 验证码格式错误则提示重输；
     * 校验通过后执行回调。
     */
    private fun submitCode() {
        // When phone is empty, it is refreshed from the cache and the bind prompt is shown, but
        // this tap still returns. A retry then uses the refreshed value.
        if (TextUtils.isEmpty(phone)) {
            // 本地 phone 为空，从缓存重新获取
            phone = SystemUserCache.getCachedUser()?.tel ?: ""
            DialogFactory.buildDialogWithButtons(
                context,
                "温馨提示",
                "小号回收需要绑定手机号码，以便在回收出现问题时核实角色信息。",
                mResource.getString(R.string.cancel),
                "立即绑定",
                object : MessageDialog.ConfirmDialogListener {
                    override fun onViewClick(builder: MessageDialog?, which: Int) {
                        // Only a which value of 3 opens the bind-phone activity. Any other value
                        // simply lets the prompt close.
                        if (which == 3) {
                            ActivityLauncher.startActivity2(
                                "com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity",
                                context
                            )
                        }
                    }
                }
            ).show()
            return
        }

        /** 用户输入的验证码 */
        val inputCode = codeInput?.text.toString()
        if (TextUtils.isEmpty(inputCode)) {
            ToastUtils.showShortToast(context, "请输入验证码")
            return
        }

        // Only the length is checked, so "123" and "12345" are rejected while any four characters
        // pass to checkCode.
        if (inputCode.length != 4) {
            // 验证码长度必须为 4 位
            ToastUtils.showShortToast(context, "请输入正确的验证码")
            return
        }

        // 校验通过，执行回调
        checkCode.invoke(phone, inputCode)
    }

    /**
     * Exposes the callbacks given at construction, so other code can reuse them.
     */
    fun getCheckCallback(): (String, String) -> Unit = checkCode

    fun getSendCallback(): () -> Unit = send2Mobile

    /** 清空验证码输入框 */
    fun clearCode() {
        // Clearing the input leaves any running countdown and the button state untouched.
        codeInput?.setText("")
    }

    /**
     * 关闭 loading；发送成功时启动 30 秒倒计时，倒计时期间禁用获取验证码按钮并实时刷新文字；
     * 倒计时完毕后恢复按钮初始状态。
     *
     * @param show   是否开始倒计时
     * @param errMsg 错误信息（未使用）
     */
    fun startCountdown(show: Boolean, errMsg: String?) {
        // The loading dialog is cancelled on every call, so a failed send also closes it. show
        // decides only whether the countdown runs.
        loadingDialog?.cancel()
        if (show) {
            // The button stays disabled until the timer below completes, which blocks repeat sends
            // during the wait.
            codeButton?.isEnabled = false

            /** 倒计时 Observable */
            val timer = Observable.intervalRange(
                0,
                countdownSeconds + 1L,
                0,
                1,
                TimeUnit.SECONDS
            )
                .map { countdownSeconds - it }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            // intervalRange emits 0 to 30, the first immediately and then one per second, and the
            // map turns these into 30 down to 0. The label counts down over 30 seconds before
            // completion fires. observeOn moves each update to the main thread, where views may be
            // changed.
            timer
                .doOnNext { count ->
                    // 每秒更新按钮文字为剩余秒数
                    codeButton?.text = String.format("%d秒后重新获取", count)
                }
                .doOnComplete {
                    // 倒计时结束，恢复按钮初始状态
                    codeButton?.text = "获取验证码"
                    // Completion restores both the default label and the enabled state, so the
                    // user can request a new code.
                    codeButton?.isEnabled = true
                }
                .subscribe()
        }
    }

    /** 设置说明内容文字 */
    fun setContentText(content: String?): PhoneVerifyDialog {
        contentView?.text = content
        return this
    }

    /**
     * The resource id is resolved to an actual colour through ContextCompat before it is applied
     * to the content text.
     */
    fun setContentColor(@ColorRes colorRes: Int): PhoneVerifyDialog {
        contentView?.setTextColor(ContextCompat.getColor(context, colorRes))
        return this
    }

    fun setButtonColor(@ColorRes colorRes: Int): PhoneVerifyDialog {
        // setBackgroundColor replaces the button's whole background with a plain colour, dropping
        // any drawable the layout had set.
        checkButton?.setBackgroundColor(ContextCompat.getColor(context, colorRes))
        return this
    }

    /** 设置弹窗标题文字 */
    fun setTitleText(title: String?): PhoneVerifyDialog {
        titleView?.text = title
        return this
    }
}
