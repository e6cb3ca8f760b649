package com.torvenix.pellanix.basecommons.utils

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import app.api.RewardApi
import app.common.MmkvStore
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.dialog2.DialogFactory
import app.extensions.countDownCoroutines
import com.lxj.xpopup.core.BottomPopupView
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.weight.ClearEditText
import kotlinx.coroutines.launch

/**
 * 打赏前的短信验证弹窗：手机号（缓存于 [setPhoneCacheKey] 的键下）与验证码，确认后交给打赏监听。
 */
@SuppressLint("ViewConstructor")
class ReWardSmsCodeBottomPopupView(context: Context) : BottomPopupView(context) {

    private var phoneCacheKey = ""
    private var charge = ""
    private var onRewardListener: ((phone: String, code: String) -> Unit)? = null
    private var loadingDialog: Dialog? = null
    private var phoneInput: ClearEditText? = null
    private var codeInput: ClearEditText? = null
    private var codeButton: AppCompatTextView? = null

    override fun getImplLayoutId(): Int = R.layout.popup_reward_sms_verification

    fun setPhoneCacheKey(key: String) {
        phoneCacheKey = key
    }

    fun setCharge(price: String) {
        charge = price
    }

    fun setOnRewardListener(listener: (phone: String, code: String) -> Unit) {
        onRewardListener = listener
    }

    fun savePhoneToCache(phone: String) = MmkvStore.instance.put(phoneCacheKey, phone)

    fun showLoading() {
        loadingDialog?.show()
    }

    fun hideLoading() {
        loadingDialog?.cancel()
    }

    override fun onCreate() {
        loadingDialog = DialogFactory.createLoadingBuilder(context, "请稍等").create()
        findViewById<View>(R.id.up_parent_layout)?.visibility = View.GONE
        findViewById<View>(R.id.phone_bind_or_verification_layout)?.visibility = View.VISIBLE
        findViewById<View>(R.id.phone_text)?.visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.title)?.text = "验证手机号"
        findViewById<AppCompatTextView>(R.id.hint)?.text = "为避免风险，打赏${charge}需验证手机号。"
        phoneInput = findViewById(R.id.input_phone)
        codeInput = findViewById(R.id.input_et_code)
        codeButton = findViewById(R.id.click_code)
        phoneInput?.visibility = View.VISIBLE
        phoneInput?.setText(MmkvStore.instance.getString(phoneCacheKey))
        findViewById<View>(R.id.iv_close)?.setThrottledClickListener { dismiss() }
        findViewById<View>(R.id.cancel)?.setThrottledClickListener { dismiss() }
        codeButton?.setThrottledClickListener { sendCode() }
        findViewById<View>(R.id.confirm)?.setThrottledClickListener {
            val phone = phoneInput?.text.toString()
            val code = codeInput?.text.toString()
            if (phone.isEmpty()) {
                ToastUtils.showToast(context, "请输入手机号")
            } else if (code.length != 4) {
                ToastUtils.showToast(context, "请输入正确的验证码")
            } else {
                onRewardListener?.invoke(phone, code)
            }
        }
    }

    private fun sendCode() {
        val phone = phoneInput?.text.toString()
        if (phone.isEmpty()) {
            ToastUtils.showToast(context, "请输入手机号")
            return
        }
        showLoading()
        lifecycleScope.launch {
            val sent = runCatching {
                RewardApi.create().send2Mobile(PublicParamsUtils.buildBaseParams(context).apply {
                    put("mobile", phone)
                    put("identityType", "pellanix")
                }).data()
            }.isSuccess
            hideLoading()
            if (!sent) {
                ToastUtils.showToast(context, "验证码发送失败")
                return@launch
            }
            codeButton?.isEnabled = false
            countDownCoroutines(60, lifecycleScope,
                onTick = { seconds -> codeButton?.text = "%d秒后重新获取".format(seconds) },
                onFinish = {
                    codeButton?.text = "获取验证码"
                    codeButton?.isEnabled = true
                })
        }
    }
}
