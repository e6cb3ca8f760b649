package com.torvenix.pellanix.usercenter.ui.activity

import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.common.PublicParamsUtils
import app.common.SystemUtil
import app.common.ToastUtils
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.vm.userinfo.IdentifyingCodeVM
import com.torvenix.pellanix.usercenter.vm.userinfo.ResetPasswordVM

/**
 * Resets the password of the account bound to a phone ("key_tel"): an SMS code is sent to the
 * phone, and the code and a new password (6-16 characters) reset it; the server checks the code.
 * "status" picks the request ("reset").
 */
class FindPasswordByTelActivity : BmBaseActivity<ViewDataBinding>() {

    /** The state ResetPasswordVM posts once the password was reset. */
    private val passwordReset = 6

    private var codeVM: IdentifyingCodeVM? = null
    private var resetVM: ResetPasswordVM? = null
    private var tel: String = ""
    private var status: String = "reset"
    private var countDown: CountDownTimer? = null

    private lateinit var codeInput: EditText
    private lateinit var passwordInput: EditText
    private lateinit var errorText: TextView
    private lateinit var sendButton: Button

    /** The layout has no binding class, so the views are found by id. */
    override fun getLayoutId(): Int? = null

    override fun getClassName(): String = getString(R.string.find_password)

    override fun initViewModel() {
        codeVM = getActivityViewModel(IdentifyingCodeVM::class.java)
        resetVM = getActivityViewModel(ResetPasswordVM::class.java)
    }

    override fun initView() {
        setContentView(R.layout.activity_findpassword_by_tel)
        tel = intent.getStringExtra("key_tel") ?: ""
        status = intent.getStringExtra("status") ?: "reset"
        val actionBar = findViewById<SyvimexActionBar>(R.id.actionBar)
        actionBar.setMiddleTitleResId(R.string.find_password, "#000000")
        actionBar.setBackBtnResource(R.drawable.back_black)
        actionBar.getBackBtn()?.setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_tel).text = tel
        codeInput = findViewById(R.id.et_code)
        passwordInput = findViewById(R.id.et_new_password)
        errorText = findViewById(R.id.tv_error)
        sendButton = findViewById(R.id.btn_send_code)
        sendButton.setOnClickListener {
            val params = PublicParamsUtils.getRequestParams(this)
            params["mobile"] = tel
            params["identityType"] = "pellanix"
            params["imei"] = SystemUtil.getImei(this)
            codeVM?.send2Mobile(params)
        }
        findViewById<Button>(R.id.btn_submit).setOnClickListener { submit() }
    }

    override fun loadData() {}

    private fun submit() {
        val code = codeInput.text.toString().trim()
        val password = passwordInput.text.toString()
        when {
            code.isEmpty() -> showError(getString(R.string.code_empty))
            password.isEmpty() -> showError(getString(R.string.password_empty))
            password.length < 6 || password.length > 16 -> showError(getString(R.string.password_length_error))
            else -> {
                errorText.visibility = View.INVISIBLE
                val params = PublicParamsUtils.getRequestParams(this)
                params["phone"] = tel
                params["smsCaptcha"] = code
                params["password"] = password
                resetVM?.resetPassword(params, status)
            }
        }
    }

    private fun showError(text: String) {
        errorText.text = text
        errorText.visibility = View.VISIBLE
    }

    override fun observe() {
        codeVM?.codeSentState?.observe(this) { state ->
            if (state == 1) startCountDown()
        }
        resetVM?.resetState?.observe(this) { state ->
            if (state == passwordReset) {
                ToastUtils.showToast(this, getString(R.string.reset_password_success))
                finish()
            }
        }
    }

    private fun startCountDown() {
        countDown?.cancel()
        sendButton.isEnabled = false
        countDown = object : CountDownTimer(60_000L, 1_000L) {
            override fun onTick(millisUntilFinished: Long) {
                sendButton.text = getString(R.string.resend_after_seconds, (millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                sendButton.isEnabled = true
                sendButton.setText(R.string.get_identifying_code)
            }
        }.start()
    }

    override fun onDestroy() {
        countDown?.cancel()
        super.onDestroy()
    }
}
