/*
 * Runs the account-and-security settings screen: username, phone, password, real-name status,
 * bindings for WeChat, QQ, Sina and a national network identity, and a switch for account
 * transaction verification. Each onResume rebuilds the rows from SystemUserCache and
 * SharedPrefsHelper, while LiveData observers and EventBus subscribers update the views and caches
 * as binds and toggle requests finish. onClick either starts other activities, whose results come
 * back through onActivityResult, or calls the view-models. Turning verification on calls
 * updateVerifyEnable(true) directly; turning it off first needs an SMS code in a reused dialog,
 * and only a codeSentState of 2 sends updateVerifyEnable(false). EventBus registration in initView
 * is paired with unregistering in onDestroy.
 */
package com.torvenix.pellanix.usercenter.ui.activity.setting

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.activity.viewModels

import cn.wh.auth.WAuthService
import cn.wh.auth.bean.WParams

import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.AccountTransactionVerifyBean
import com.torvenix.pellanix.basecommons.viewmodel.AtEnableVerifyViewModel
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.ActivityAccountAndSafeBinding
import com.torvenix.pellanix.usercenter.ui.activity.AuthenticationMsgActivity
import com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity
import com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity
import com.torvenix.pellanix.usercenter.ui.activity.RealNameAntiAddictionActivity
import com.torvenix.pellanix.usercenter.ui.activity.UpdateUserInfoActivity
import com.torvenix.pellanix.usercenter.vm.BindThirdAccountVM
import com.torvenix.pellanix.usercenter.vm.userinfo.IdentifyingCodeVM
import com.umeng.socialize.UMShareAPI

import app.common.ActivityLauncher
import app.common.PublicParamsUtils
import app.common.SharedPrefsHelper
import app.common.SystemUtil
import app.common.ToastUtils

import app.common2.ValidationUtils

import app.dialog2.DialogFactory
import app.dialog2.MessageDialog

import app.model.StringValueHolder

import app.span.PhoneVerifyDialog as SmsVerifyDialog

import app.util3.AppConfigHolder
import app.util3.SystemUserCache
import app.util3.TextFormatter

import com.torvenix.pellanix.basecommons.base.DataBindingConfig

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import com.torvenix.pellanix.sandbox.BR

import app.handler.ClickHandler

class AccountAndSafeActivity : BmBaseActivity<ActivityAccountAndSafeBinding>(), ClickHandler {
    private val bindThirdAccountVM by viewModels<BindThirdAccountVM>()
    private val atEnableVerifyVM by viewModels<AtEnableVerifyViewModel>()
    private val identifyingCodeVM by viewModels<IdentifyingCodeVM>()

    /**
     * Of these request codes, onActivityResult acts only on updateNameRequestCode and
     * realNameRequestCode, and only with RESULT_OK; the phone and password codes just tag their
     * launches.
     */
    val updateNameRequestCode = 1002
    private val updatePhoneRequestCode = 1004
    private val changePasswordRequestCode = 1005
    private val realNameRequestCode = 1006

    /**
     * Holds the last WeChat value passed to configuration, so wxLoginEvent can drop a repeated
     * event that carries the same value.
     */
    var wxOpenId: String? = null

    override fun getClassName(): String = getString(R.string.account_and_safe)

    override fun getDataBindingConfig(): DataBindingConfig? {
        return DataBindingConfig(R.layout.activity_account_and_safe, null).apply {
            // Passes this activity as the layout's viewModel variable.
            addBindingParam(BR.viewModel, this@AccountAndSafeActivity)
        }
    }

    override fun getLayoutId() = R.layout.activity_account_and_safe

    override fun initView() {
        EventBus.getDefault().register(this)
        // The switch first shows the cached flag; the verifyEnableResult observer later overwrites
        // both the flag and the switch with the loaded value.
        if (SharedPrefsHelper.getCommonBoolean("account_transaction_verify_enable_status")) {
            binding?.widgetAtSwitch?.setToggleOn()
        } else {
            binding?.widgetAtSwitch?.setToggleOff()
        }
        initActionBar()
        atEnableVerifyVM.loadVerifyEnable()
    }

    override fun loadData() {
    }

    override fun observe() {
        // Only "qq" and "sina" are handled here: the row is marked bound and made unclickable, and
        // the cache status is set to 1 so refreshAccountInfo keeps it bound on later resumes. Any
        // other name is ignored.
        bindThirdAccountVM.platformName.observe(this) {
            it?.let {
                binding?.run {
                    when (it) {
                        "qq" -> {
                            tvQq.text = getString(R.string.bound)
                            relativeQQ.isClickable = false
                            SystemUserCache.setQqStatus(1)
                            ToastUtils.show("QQ绑定成功")
                        }
                        "sina" -> {
                            tvSina.text = getString(R.string.bound)
                            relativeSina.isClickable = false
                            SystemUserCache.setSinaStatus(1)
                            ToastUtils.show("微博绑定成功")
                        }
                        else -> {
                            // Do nothing
                        }
                    }
                }
            }
        }

        // WeChat success comes through this flag rather than platformName. It also stores
        // isAuthentication as "1"; a false value changes nothing.
        bindThirdAccountVM.bindSuccess.observe(this) {
            if (it) {
                binding?.tvWechat?.text = getString(R.string.bound)
                binding?.relativeWeChat?.isClickable = false
                SystemUserCache.setWechatStatus(1)
                AppConfigHolder.getInstance(this@AccountAndSafeActivity).putString("isAuthentication", "1")
                ToastUtils.showWithContext(this@AccountAndSafeActivity, "微信认证成功~")
            }
        }

        // Dismisses the progress dialog shown when enabling. A non-null result is saved, shown on
        // the switch and posted as AccountTransactionVerifyBean, so true posts recycleSwitch 1 and
        // false posts 0.
        atEnableVerifyVM.verifyEnableResult.observe(this) {
            dismissProgressDialog()
            it?.let {
                val atSwitchEnabled = it
                SharedPrefsHelper.putCommonBoolean("account_transaction_verify_enable_status", atSwitchEnabled)
                binding?.run {
                    if (atSwitchEnabled) {
                        widgetAtSwitch.setToggleOn()
                    } else {
                        widgetAtSwitch.setToggleOff()
                    }
                }
                EventBus.getDefault().post(AccountTransactionVerifyBean().apply {
                    recycleSwitch = if (atSwitchEnabled) 1 else 0
                })
            }
        }

        // A verifyState of 1 starts the dialog countdown with false; other values, or a dialog not
        // yet created, do nothing.
        identifyingCodeVM.verifyState.observe(this) {
            if (it == 1) {
                dialog?.startCountdown(false, "")
            }
        }

        // A value of 1 starts the countdown with true. A value of 2 toasts, cancels the dialog and
        // asks to turn verification off, which the verifyEnableResult observer then reflects.
        identifyingCodeVM.codeSentState.observe(this) {
            it?.let {
                when (it) {
                    1 -> dialog?.startCountdown(true, "")
                    2 -> {
                        ToastUtils.showMessage(this@AccountAndSafeActivity, "验证成功")
                        dialog?.cancel()
                        atEnableVerifyVM.updateVerifyEnable(false)
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }
        }

        // For each non-null media it deletes the stored authorization for that media, with no
        // listener.
        bindThirdAccountVM.authMedia.observe(this) {
            it?.let {
                UMShareAPI.get(this).deleteOauth(this, it, null)
            }
        }

        // Any emission counts as success; the value is not inspected.
        bindThirdAccountVM.countryBindResult.observe(this) {
            binding?.tvNetworkPassport?.text = getString(R.string.bound)
            SystemUserCache.setCountryIdentityStatus(1)
            ToastUtils.show("绑定成功")
        }
    }

    /**
     * Created on the first showSmsVerifyDialog call and then reused; the observers reach it by
     * safe calls, so events that arrive before it exists are dropped.
     */
    private var dialog: SmsVerifyDialog? = null

    override fun onResume() {
        super.onResume()
        // Runs on every resume so that changes made in launched activities, such as binding a
        // phone, appear on return.
        refreshAccountInfo()
    }

    /**
     * Only ever sets rows to bound or certified and never back. A real-name status other than 1 or
     * 2 leaves the text as the layout gives it.
     */
    private fun refreshAccountInfo() {
        binding?.run {
            val user = SystemUserCache.loadCache()
            if (user?.tel.isNullOrEmpty()) {
                tvPhoneNumberTip.visibility = View.VISIBLE
            } else {
                tvPhoneNumberTip.visibility = View.GONE
            }
            tvPhone.text = ValidationUtils.maskMiddle(user?.tel)
            tvUserName.text = user?.username
            // Status 1 shows certified and 2 shows in progress; onClick reads the same key to pick
            // the real-name screen.
            val commonRealNameStatus = SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonRealNameStatus")
            if (commonRealNameStatus == 1) {
                tvRealNameState.text = getString(R.string.certified)
            } else if (SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonRealNameStatus") == 2) {
                tvRealNameState.text = getString(R.string.real_name_in)
            }

            // A platform status of 1 marks the row bound and unclickable. The network identity row
            // stays clickable, and onClick answers it with a toast instead.
            if (user != null) {
                if (user.wechatStatus == 1) {
                    relativeWeChat.isClickable = false
                    tvWechat.text = getString(R.string.bound)
                }
            }

            if (user != null) {
                if (user.qqStatus == 1) {
                    relativeQQ.isClickable = false
                    tvQq.text = getString(R.string.bound)
                }
            }

            if (user != null) {
                if (user.sinaStatus == 1) {
                    relativeSina.isClickable = false
                    tvSina.text = getString(R.string.bound)
                }
            }
            if (user != null) {
                if (user.countryIdentityStatus == 1) {
                    tvNetworkPassport.text = getString(R.string.bound)
                }
            }
            //注销账号
            if (!TextUtils.isEmpty(SharedPrefsHelper.getStringOrEmpty("account_written_off_config"))) {
                // The cancellation entry appears only when the stored config string is non-empty;
                // nothing here hides it again.
                idTvCancellationAccount.visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(view: View?) {
        // The cache is reloaded on every click, so each branch checks the latest user data.
        val user = SystemUserCache.loadCache()
        when (view?.id) {
            R.id.relative_user_name -> {
                // Renaming is allowed unless updUsername is 2, so a null user also passes.
                if (user?.updUsername != 2) {
                    val intent = Intent(this, UpdateUserInfoActivity::class.java)
                    intent.putExtra("fragment_flag", 4)
                    this.startActivityForResult(intent, updateNameRequestCode)
                }
            }
            R.id.relative_user_phone -> {
                // With no phone it opens BindTelActivity without a request code, and onResume
                // picks up the result; with a phone it opens the phone-update screen.
                if (user?.tel.isNullOrEmpty()) {
                    val intent = Intent(this, BindTelActivity::class.java)
                    this.startActivity(intent)
                } else {
                    val intent = Intent(this, UpdateUserInfoActivity::class.java)
                    intent.putExtra("fragment_flag", 1)
                    this.startActivityForResult(intent, updatePhoneRequestCode)
                }
            }
            R.id.relative_change_password -> {
                val intent = Intent(this, UpdateUserInfoActivity::class.java)
                intent.putExtra("fragment_flag", 3)
                this.startActivityForResult(intent, changePasswordRequestCode)
            }
            R.id.relative_weChat -> bindThirdAccountVM.authWeixin(this)
            R.id.relative_qq -> bindThirdAccountVM.authQq(this)
            R.id.relative_sina -> {
                bindThirdAccountVM.authSina(this)
            }
            R.id.relative_authentication -> {
                // Status 1 shows the stored auth info. Status 2 and every other value launch with
                // realNameRequestCode, so a RESULT_OK from either marks the user certified in
                // onActivityResult.
                val commonRealNameStatus = SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonRealNameStatus")
                when (commonRealNameStatus) {
                    1 -> {
                        //已实名认证
                        this.startActivity(Intent(this, AuthenticationMsgActivity::class.java))
                    }
                    2 -> {
                        //实名认证中
                        val intent = Intent(this, RealNameAntiAddictionActivity::class.java)
                        this.startActivityForResult(intent, realNameRequestCode)
                    }
                    else -> {
                        val intent = Intent(this, RealNameActivity::class.java)
                        intent.putExtra("moduleCode", "common_real_name_type")
                        intent.putExtra("authentication_type", SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonRealNameType"))
                        this.startActivityForResult(intent, realNameRequestCode)
                    }
                }
            }
            //注销账号
            R.id.id_tv_cancellation_account -> {
                val bundle = Bundle()
                // The cancellation page opens in a web activity started by class name, with the
                // same config string passed as "url".
                bundle.putString("url", SharedPrefsHelper.getStringOrEmpty("account_written_off_config"))
                ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", this)
            }
            R.id.sw_phone_number_check -> {
                val currentUser = SystemUserCache.loadCache()
                binding?.widgetAtSwitch?.let {
                    // With no bound phone and the switch unchecked, a confirm dialog offers
                    // binding, and the return skips the toggle. Otherwise a checked switch opens
                    // the SMS dialog, and an unchecked one shows progress and asks to enable
                    // verification.
                    if (currentUser?.tel.isNullOrEmpty() && !it.checked) {
                        DialogFactory.createConfirmDialog(
                            this,
                            getString(R.string.str_enable_verify),
                            getString(R.string.str_phone_number_check_tips),
                            getString(R.string.cancel),
                            getString(R.string.str_go_binding), object: MessageDialog.ConfirmDialogListener {
                                override fun onViewClick(messageDialog: MessageDialog?, which: Int) {
                                    // Only a which value of 3 opens phone binding; any other value
                                    // does nothing here.
                                    if (which == 3) {
                                        ActivityLauncher.startActivityByName("com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity", this@AccountAndSafeActivity)
                                    }
                                }
                            }).show()
                        return
                    }

                    if (it.checked) {
                        showSmsVerifyDialog()
                    } else {
                        showProgressDialog(getString(R.string.loading))
                        atEnableVerifyVM.updateVerifyEnable(true)
                    }
                }
            }
            R.id.relative_network_identity_authentication -> {
                val currentUser = SystemUserCache.loadCache()
                // A status of 1 blocks a second bind with a toast that only one user can be bound;
                // otherwise identity auth starts.
                if (currentUser?.countryIdentityStatus == 1) {
                    ToastUtils.show("当前网号已绑定用户，目前仅支持绑定1个用户")
                } else {
                    startIdCardAuth()
                }
            }
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * 国家政务网号校验
     */
    private fun startIdCardAuth() {
        val modelCode = "0001"
        val accountFirst8 = "YOUR_ACCOUNT_ID"
        // The serial is serialPrefix(19) followed by the current time in milliseconds. The same
        // serial is later passed to countryIdentityBind with the returned data.
        val transactionSerial = TextFormatter.serialPrefix(19) + System.currentTimeMillis()
        val params = WParams(accountFirst8, modelCode, transactionSerial, 0)
        val wAuthService = WAuthService(this, params)
        // A null result is ignored. Non-empty idCardAuthData is sent for binding. With empty data,
        // the one result code checked below opens an install guide page, and any other code toasts
        // a failure.
        wAuthService.getAuthResult { result ->
            result?.let {
                val resultCode = it.resultCode
                val idCardAuthData = it.resultData.idCardAuthData
                if (!TextUtils.isEmpty(idCardAuthData)) {
                    bindThirdAccountVM.countryIdentityBind(transactionSerial, idCardAuthData)
                } else {
                    if (resultCode == "C0412002") {
                        ToastUtils.show("请先安装国家网络身份认证APP")
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        val urls =
                            "https://cdnrefresh.ctdidcii.cn/w1/WHClient_H5/Install/InstallGuide.html"
                        val url = Uri.parse(urls)
                        intent.data = url
                        // Checking for a handler first avoids the ActivityNotFoundException that
                        // startActivity throws when no app can open the link; without one a toast
                        // is shown.
                        if (intent.resolveActivity(this@AccountAndSafeActivity.packageManager) != null) {
                            intent.resolveActivity(this.packageManager)
                            this@AccountAndSafeActivity.startActivity(
                                Intent.createChooser(
                                    intent,
                                    "请选择浏览器"
                                )
                            )
                        } else {
                            ToastUtils.show("链接错误或无浏览器")
                        }
                    } else {
                        ToastUtils.show("授权失败~")
                    }
                }
            }
        }
    }

    /**
     * The first call builds the dialog with two callbacks: the send callback builds public params
     * with mobile, identityType and imei for send2Mobile, and the check callback passes phone and
     * code to checkIdentifyingCode. The window is placed at the bottom, full width, wrap height,
     * with its background removed.
     */
    private fun showSmsVerifyDialog() {
        if (dialog == null) {
            dialog = SmsVerifyDialog(this, {
                val user = SystemUserCache.loadCache()
                // A user or phone that is null is sent as an empty string.
                val mobile = user?.tel ?: ""
                val params = PublicParamsUtils.getPublicParams(this).apply {
                    put("mobile", mobile)
                    put("identityType", "pellanix")
                    put("imei", SystemUtil.getImei(this@AccountAndSafeActivity))
                }
                identifyingCodeVM.send2Mobile(params)
            }) { phone, code ->
                identifyingCodeVM.checkIdentifyingCode(phone, code)
            }
            val window = dialog?.getWindow()
            val lp = window?.attributes
            lp?.gravity = Gravity.BOTTOM
            lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
            dialog?.getWindow()?.setAttributes(lp)
            //去除蒙版
            dialog?.getWindow()?.setBackgroundDrawable(null)
        }

        // The dialog is reused, so the old code is cleared and the texts are set again before
        // every show.
        dialog?.clearCode()
        dialog?.setTitleText(getString(R.string.do_the_operation))
            ?.setContentText(getString(R.string.close_sell_sms_verification))
            ?.setContentColor(R.color.main_color)
            ?.show()
    }

    /**
     * Sets a white bar with a black centered title; the back button finishes the activity.
     */
    private fun initActionBar() {
        binding?.actionBar?.run {
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            setMiddleTitleResId(R.string.account_and_safe, "#000000")
            backBtn?.setOnClickListener {
                this@AccountAndSafeActivity.finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to shareApi when it is non-null, whatever the request or result code,
        // before the checks below.
        bindThirdAccountVM.shareApi?.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == updateNameRequestCode) {
                // The name row changes only when an "updateName" extra is present and non-empty.
                if (data != null && data.getStringExtra("updateName")?.isNotEmpty() == true) {
                    val updateName = data.getStringExtra("updateName")
                    binding?.tvUserName?.text = updateName
                }
            } else if (requestCode == realNameRequestCode) {
                // Any RESULT_OK from the real-name flow sets certified and writes the auth flags
                // to AppConfigHolder and SystemUserCache.
                binding?.tvRealNameState?.text = getString(R.string.certified)
                AppConfigHolder.getInstance(this@AccountAndSafeActivity).putString("isAuthentication", "1")
                AppConfigHolder.getInstance(this@AccountAndSafeActivity).putString("isIdAuthentication", "1")
                SystemUserCache.setRealNameAuthentication(1)
                SystemUserCache.setCommonRealNameStatus(1)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView so the bus holds no reference after destruction.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(state: Int?) {
        // Only -1006 refreshes the masked phone from the cache; other values are ignored.
        if (state == -1006) {
            val user = SystemUserCache.loadCache()
            binding?.tvPhone?.text = ValidationUtils.maskMiddle(user?.tel)
        }
    }

    @Subscribe
    fun wxLoginEvent(wx: StringValueHolder) {
        dismissProgressDialog()
        // A missing holder or an empty value means the bind failed, so no configuration call is
        // made.
        if (ObjectUtils.isEmpty(wx) || TextUtils.isEmpty(wx.value)) {
            ToastUtils.showWithContext(this, "绑定失败")
            return
        }
        // The same non-empty value as last time is dropped, so a repeated event does not bind
        // twice; a new value is stored and then sent as a "wechat" configuration.
        if (!TextUtils.isEmpty(wxOpenId) && TextUtils.equals(wxOpenId, wx.value)) {
            return
        }
        wxOpenId = wx.value
        wxOpenId?.let { bindThirdAccountVM.configuration("wechat", it) }
    }
}
