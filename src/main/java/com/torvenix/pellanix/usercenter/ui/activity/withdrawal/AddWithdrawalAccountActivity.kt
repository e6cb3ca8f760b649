package com.torvenix.pellanix.usercenter.ui.activity.withdrawal

import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import app.common.PublicParamsUtils
import app.common2.ValidationUtils
import app.text.SimpleTextWatcher
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.ActivityAddWithdrawalAccountBinding
import com.torvenix.pellanix.usercenter.vm.withdrawal.AddWithdrawalAccountVM

/**
 * 添加提现账户: real name, ID card, Alipay account (twice), phone and SMS code; the name, ID card
 * and phone come in masked from the user's data. A saved account closes the screen with RESULT_OK
 * (WithdrawalEightGateCoinsActivity then reloads its accounts).
 */
class AddWithdrawalAccountActivity : BmBaseActivity<ActivityAddWithdrawalAccountBinding>() {

    private var viewModel: AddWithdrawalAccountVM? = null

    override fun getClassName(): String = "添加提现账户"

    override fun getLayoutId(): Int = R.layout.activity_add_withdrawal_account

    override fun initViewModel() {
        viewModel = getActivityViewModel(AddWithdrawalAccountVM::class.java)
    }

    override fun initView() {
        val vm = viewModel ?: return
        binding?.run {
            actionBar.setMiddleTitle("添加提现账户")
            actionBar.setBackBtnResource(R.drawable.back_black)
            actionBar.backBtn?.setOnClickListener { finish() }
            bindInput(etRealName, vm.realNameLive)
            bindInput(etIdCard, vm.idCardLive)
            bindInput(etAccount, vm.accountLive)
            bindInput(etConfirmAccount, vm.confirmAccountLive)
            bindInput(etPhone, vm.phoneLive)
            bindInput(etSmsCode, vm.smsCodeLive)
            etPhone.setText(ValidationUtils.maskMiddle(SystemUserCache.getCurrentInstance()?.tel))
            tvSendCode.setOnClickListener { vm.sendCode(it) }
            tvSubmit.setOnClickListener { vm.submit(it) }
        }
    }

    private fun bindInput(input: EditText, live: MutableLiveData<in String>) {
        input.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: android.text.Editable) {
                live.value = s.toString()
            }
        })
    }

    override fun loadData() {
        viewModel?.getUserRealNameInfo(PublicParamsUtils.buildParamsAny(this))
        viewModel?.getIDCardNumber(PublicParamsUtils.buildParamsAny(this))
    }

    override fun observe() {
        val vm = viewModel ?: return
        vm.userIdInfoLive.observe(this) { info ->
            info?.let {
                binding?.etRealName?.setText(it.realName)
                binding?.etIdCard?.setText(it.idCardNumber)
            }
        }
        vm.sendCodeText.observe(this) { binding?.tvSendCode?.text = it }
        vm.sendCodeEnabled.observe(this) { binding?.tvSendCode?.isEnabled = it }
        vm.finishEvent.observe(this) {
            setResult(RESULT_OK)
            finish()
        }
    }
}
