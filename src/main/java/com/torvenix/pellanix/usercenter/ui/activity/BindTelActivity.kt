package com.torvenix.pellanix.usercenter.ui.activity

import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import app.common.CommonDataRefreshUtil
import app.common.PublicParamsUtils
import app.common.SystemUtil
import app.common.ToastUtils
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.forum.bean.UpdateInfo
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.ActivityBindTelBinding
import com.torvenix.pellanix.usercenter.vm.BindTelVM
import org.greenrobot.eventbus.EventBus

/**
 * Binds a phone number to the account: the number is checked, an SMS code is sent to it, and the
 * number and code are sent to bind. With the extra "isChange" (or when the account already has a
 * phone) the new number replaces the old one.
 */
class BindTelActivity : BmBaseActivity<ActivityBindTelBinding>() {

    private var viewModel: BindTelVM? = null
    private var countDown: CountDownTimer? = null
    private var isChange = false

    override fun getLayoutId(): Int = R.layout.activity_bind_tel

    override fun getClassName(): String = getString(R.string.bind_tel)

    override fun initViewModel() {
        viewModel = getActivityViewModel(BindTelVM::class.java)
    }

    override fun initView() {
        binding?.viewModel = viewModel
        binding?.executePendingBindings()
        binding?.actionBar?.setMiddleTitleResId(R.string.bind_tel, "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.getBackBtn()?.setOnClickListener { finish() }
        isChange = intent.getBooleanExtra("isChange", false) ||
            !TextUtils.isEmpty(SystemUserCache.loadCache()?.tel)
        if (isChange) {
            binding?.submitButton?.setOnClickListener { viewModel?.onMoreBindingClick(it) }
        }
    }

    override fun loadData() {}

    override fun observe() {
        viewModel?.requestSent?.observe(this) {
            showProgressDialog(getString(R.string.binding))
        }
        viewModel?.errorMessage?.observe(this) {
            dismissProgressDialog()
            ToastUtils.showToast(this, it)
        }
        viewModel?.statusCode?.observe(this) { code ->
            when (code) {
                // The number may be bound: send it a code.
                4 -> {
                    val params = PublicParamsUtils.getRequestParams(this)
                    params["mobile"] = viewModel?.phone?.value ?: ""
                    params["identityType"] = "pellanix"
                    params["imei"] = SystemUtil.getImei(this)
                    viewModel?.sendToMobile(params)
                }
                // The code was sent.
                1 -> {
                    dismissProgressDialog()
                    ToastUtils.showToastWithResId(this, R.string.send_identifying_code_to_tel_success)
                    startCountDown()
                }
                // Bound.
                12 -> {
                    dismissProgressDialog()
                    ToastUtils.showToast(this, getString(R.string.bind_success))
                    CommonDataRefreshUtil.refreshPhone()
                    // The Mine tab redraws its header (no longer offering to bind) on UpdateInfo.
                    EventBus.getDefault().post(UpdateInfo())
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                else -> dismissProgressDialog()
            }
        }
    }

    private fun startCountDown() {
        countDown?.cancel()
        binding?.sendCodeButton?.isEnabled = false
        countDown = object : CountDownTimer(60_000L, 1_000L) {
            override fun onTick(millisUntilFinished: Long) {
                binding?.sendCodeButton?.text = getString(R.string.resend_after_seconds, (millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                binding?.sendCodeButton?.isEnabled = true
                binding?.sendCodeButton?.setText(R.string.get_identifying_code)
            }
        }.start()
    }

    override fun onDestroy() {
        countDown?.cancel()
        super.onDestroy()
    }
}
